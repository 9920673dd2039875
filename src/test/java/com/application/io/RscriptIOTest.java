/*
 * Runs RscriptIO against the real Rscript program in a temporary folder. The tests check a
 * successful run's status and output, a failing script's status, and that large output on both
 * streams does not hang the run.
 */
package com.application.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RscriptIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runsTheWrittenScriptWithRscript() throws Exception {
		File output = new File(folder.getRoot(), "sum.txt");
		String script = new File(folder.getRoot(), "sum.R").getPath();
		int status = RscriptIO.processRScript(Arrays.asList(
				"x <- c(2, 3, 4)",
				"writeLines(as.character(sum(x)), '" + output.getPath() + "')"), script);
		// 0 is the exit status of a successful R run.
		assertEquals(0, status);
		assertEquals(Arrays.asList("9"), Files.readAllLines(output.toPath()));
		assertEquals("Rscript", RscriptIO.getRPath());
	}

	@Test
	public void failingScriptGivesNonZeroStatus() {
		String script = new File(folder.getRoot(), "fail.R").getPath();
		// stop() makes R exit with an error, so the status is non-zero.
		assertNotEquals(0, RscriptIO.processRScript(Arrays.asList("stop('failed on purpose')"), script));
	}

	/**
	 * R writes 200,000 characters each to stdout and stderr. If those streams went unread, R could
	 * block on a full pipe, and the timeout would fail the test.
	 */
	@Test(timeout = 60000)
	public void largeOutputDoesNotStopR() {
		String script = new File(folder.getRoot(), "loud.R").getPath();
		assertEquals(0, RscriptIO.processRScript(Arrays.asList("cat(strrep('x', 200000))", "message(strrep('y', 200000))"), script));
	}
}
