/*
 * Checks DebugUtil's timing log, its memory report in megabytes, and its rolling average of past
 * results, which keeps at most the given count of entries.
 */
package com.application.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DebugUtilTest {

	@Test
	public void timingEntriesAppendAndInitClearsThem() {
		DebugUtil debug = new DebugUtil();
		debug.processNext("load");
		debug.processVCFDatas();
		// One processNext step and the final total each append a "name: Nms" line to
		// SPEEDTEST_RESULTS.
		assertTrue(debug.SPEEDTEST_RESULTS.matches("\n load: \\d+ms\n PROCESSING TOOK: \\d+ms"));
		// initDebugLogic replaces the log, so earlier timings are gone and it starts with the
		// memory header.
		debug.initDebugLogic();
		assertFalse(debug.SPEEDTEST_RESULTS.contains("load"));
		assertTrue(debug.SPEEDTEST_RESULTS.startsWith("\nMEMORY USAGE: \nOrig memory: "));
	}

	@Test
	public void memoryIsReportedInMegabytes() {
		// Bytes are divided by 1024 twice and formatted with the default locale's grouping.
		String maxLine = "max memory: " + NumberFormat.getInstance().format(Runtime.getRuntime().maxMemory() / 1024 / 1024) + " MBs \n";
		assertTrue(new DebugUtil().getCurrentMemory().contains(maxLine));
	}

	@Test
	public void averageIncludesNewResultAndDropsOldestWhenFull() {
		DebugUtil debug = new DebugUtil();
		ArrayList<Long> past = new ArrayList<Long>(Arrays.asList(10L));
		// [10] plus 20 averages 15. Adding 30 gives [10, 20, 30], which averages 20. With 3
		// entries already held, 40 drops 10, giving [20, 30, 40], which averages 30.
		assertEquals(15, debug.averagePerformanceResults(past, 20, 3));
		assertEquals(20, debug.averagePerformanceResults(past, 30, 3));
		assertEquals(30, debug.averagePerformanceResults(past, 40, 3));
		assertEquals(Arrays.asList(20L, 30L, 40L), past);
	}
}
