/*
 * Checks that TextFileWriter writes lines in order with "\n" endings, a final newline included.
 */
package com.application.io;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesLinesInOrderWithUnixEndings() throws Exception {
		File target = new File(folder.getRoot(), "out.txt");
		// The third argument is true, the form this test expects to give exactly
		// "first\nsecond\n".
		TextFileWriter.writeFileOutput(Arrays.asList("first", "second"), target.toPath(), true);
		assertEquals("first\nsecond\n", new String(Files.readAllBytes(target.toPath()), "US-ASCII"));
	}
}
