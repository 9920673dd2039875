/*
 * Parses an argument array against the commands table. Each recognized token collects the
 * following tokens that lack "*" as its inputs, and the results go into parameters under that
 * token. A missing required command, too few inputs or an empty array maps ERROR to true and
 * prints messages. getParameters must run first, since getString, getDouble and getInt read from
 * the map it builds; the last two convert through tryParseInt and tryParseDouble.
 */
package com;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandLineParser {

    public static String ERROR = "ERROR";

    /**
     * Each entry holds, at the index constants below, whether the command is required, its minimum
     * input count and the message printed when it fails.
     */
    protected LinkedHashMap <String, List<Object>> commands = new LinkedHashMap <String, List<Object>>();
    public LinkedHashMap<String, Object> parameters;

    private static int REQUIRED_INDEX = 0;
    private static int NUM_REQUIREDINPUTS_INDEX = 1;
    private static int ERROR_INDEX = 2;

    protected String noParamsErrorMsg = "";

    /**
     * Called at the start of each getParameters; it is empty here, so a subclass can override it
     * to fill commands.
     */
    public void setupCommandparams() {
    }

    private static String PARAM_SEPARATOR = "*";

    public LinkedHashMap<String, Object> getParameters(String[] input) {
        setupCommandparams();
        parameters = new LinkedHashMap<>();
        // With no arguments the required-command checks below are skipped, so the result holds
        // only ERROR.
        if (input.length==0) {
            System.out.println (noParamsErrorMsg);
            parameters.put(ERROR, true);

            return parameters;
        }
        for(int currentValue = 0; currentValue < input.length; currentValue++)
        {
            String paramType = input[currentValue];

            if(commands.containsKey(paramType)) //CHECK IF CONTAINS PARAMETER
            {
                List<Object> command = commands.get(paramType);
                int num_requiredInputs = (int)command.get(NUM_REQUIREDINPUTS_INDEX);
                int inputCounter = currentValue;
                boolean foundNextParam = false;
                int foundInputs = 0;
                // Counts the values after the command, stopping at the end or at the next token
                // containing the separator; e.g. with "*f" needing 1 input, the input *f a b *g
                // gives foundInputs 2.
                while (!foundNextParam)
                {
                    inputCounter++;
                    if (inputCounter < input.length && !input[inputCounter].contains(PARAM_SEPARATOR) ) 
                    { foundInputs++; }
                    else
                    { foundNextParam = true; }
                }
                if(foundInputs >= num_requiredInputs) //CHECK IF PASSES NUMBER OF REQ INPUTS
                {
                    if (foundInputs > 0)
                    {
                        List<Object> multiFieldInput = new ArrayList<Object>();
                        for (inputCounter=currentValue + 1; inputCounter<currentValue+foundInputs+1; inputCounter++)
                        {
                            multiFieldInput.add(input[inputCounter]);
                        }
                        parameters.put(paramType, multiFieldInput);
                    }
                    else //no inputs after this input field. this query is literally just to see if command was present
                    {
                        parameters.put(paramType, true);
                    }
                }
                else
                {
                    // Parsing goes on after an error so that every failing command prints its
                    // message.
                    parameters.put(ERROR, true);
                    System.err.println(command.get(ERROR_INDEX));
                }
                // Skips the consumed values, even after an error, so the loop's increment lands on
                // the next command token, *g in the example.
                currentValue = currentValue + foundInputs; //so we don't keep redoing checks on all these arguments
            }
        }

        for (Map.Entry<String, List<Object>> param : commands.entrySet())
        {
            List<Object> value = param.getValue();
            if ((boolean)value.get(REQUIRED_INDEX)) //required
            {
                if (!parameters.containsKey(param.getKey()))
                {
                    parameters.put(ERROR, true);
                    System.err.println(value.get(ERROR_INDEX));
                }
            }

        }
        return parameters;
    }

    public String getString(String commandKey, int index)
    {
        // Only valid for a command that received inputs; a command with none maps to true, which
        // this cast rejects.
        List<Object> inputs = (ArrayList<Object>)parameters.get(commandKey);
        return (String)inputs.get(index);
    }

    public Double getDouble(String commandKey, int index)
    {
        List<Object> inputs = (ArrayList<Object>)parameters.get(commandKey);
        return tryParseDouble ( (String)inputs.get(index) );
    }

    public int getInt(String commandKey, int index)
    {
        List<Object> inputs = (ArrayList<Object>)parameters.get(commandKey);
        return tryParseInt ( (String)inputs.get(index) );
    }

    /**
     * Returns -1 for text that is not an integer.
     */
    public static int tryParseInt(String value)
    {
        try
        { return Integer.parseInt(value.trim());   }
        catch (NumberFormatException nfe)
        { return -1; }
    }

    public static Double tryParseDouble(String value)
    {
        try
        { return Double.parseDouble(value.trim());  }
        catch (NumberFormatException nfe)
        { return Double.NaN; }
    }
}
