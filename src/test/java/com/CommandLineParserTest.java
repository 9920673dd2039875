/*
 * Exercises CommandLineParser through a small subclass. The tests cover parsed values, typed
 * getters, error entries for bad input, and the static parse helpers that trim input and return -1
 * or NaN when a value is not a number.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

public class CommandLineParserTest {

    /** A caller's parser: "-n*" is required and takes two inputs, "-v*" is optional and takes none. */
    static class Parser extends CommandLineParser {
        public void setupCommandparams() {
            commands.put("-n*", Arrays.<Object>asList(true, 2, "-n* needs two inputs"));
            commands.put("-v*", Arrays.<Object>asList(false, 0, "-v* is a flag"));
        }
    }

    @Test
    public void parsesTypedValuesAndBareCommands() {
        Parser parser = new Parser();
        // " 4.5" keeps its leading space in the stored list, yet getDouble still reads it as 4.5.
        LinkedHashMap<String, Object> parameters = parser.getParameters(new String[] {"-n*", "3", " 4.5", "-v*"});
        assertFalse(parameters.containsKey(CommandLineParser.ERROR));
        assertEquals(Arrays.asList("3", " 4.5"), parameters.get("-n*"));
        // A command declared with zero inputs is stored as true, not as a list.
        assertEquals(true, parameters.get("-v*"));
        assertEquals("3", parser.getString("-n*", 0));
        assertEquals(3, parser.getInt("-n*", 0));
        assertEquals(4.5, parser.getDouble("-n*", 1), 0);
    }

    @Test
    public void setsErrorForMissingRequiredTooFewInputsAndEmptyInput() {
        // Leaving out the required -n* sets the error entry.
        assertTrue(new Parser().getParameters(new String[] {"-v*"}).containsKey(CommandLineParser.ERROR));
        // -n* gets only one input before the next command begins, one fewer than its declared two,
        // so the parser sets an error and stores no -n* entry.
        LinkedHashMap<String, Object> tooFew = new Parser().getParameters(new String[] {"-n*", "1", "-v*"});
        assertTrue(tooFew.containsKey(CommandLineParser.ERROR));
        assertFalse(tooFew.containsKey("-n*"));
        LinkedHashMap<String, Object> empty = new Parser().getParameters(new String[0]);
        // Empty arguments give a map holding only the error entry, set to true.
        assertEquals(1, empty.size());
        assertEquals(true, empty.get(CommandLineParser.ERROR));
    }

    @Test
    public void tryParseTrimsAndFlagsNonNumbers() {
        assertEquals(5, CommandLineParser.tryParseInt(" 5 "));
        // A non-number gives -1, so it cannot be told apart from a parsed "-1".
        assertEquals(-1, CommandLineParser.tryParseInt("five"));
        assertTrue(CommandLineParser.tryParseDouble("five").isNaN());
    }
}
