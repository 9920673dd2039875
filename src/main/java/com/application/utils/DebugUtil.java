/*
 * Collects timing and memory notes as text in SPEEDTEST_RESULTS. initDebugLogic clears it and
 * restarts the clock, and processNext and processVCFDatas each append the milliseconds since the
 * previous mark before resetting it. Memory figures come from Runtime in whole megabytes, and the
 * static instance holds the most recently constructed object.
 */
package com.application.utils;

import java.text.NumberFormat;
import java.util.ArrayList;

public class DebugUtil  {
	long totalStartTime = 0;
	long lastTime = 0;
	
	String origAppMemory = "";
	
	public String SPEEDTEST_RESULTS = "";
	public String SPEEDTEST_RESULTS_FINISHED = "";
			
	
	private Runtime runtime;
    private NumberFormat format;
    
	public DebugUtil() {
		instance = this;
		lastTime = System.currentTimeMillis();
		runtime = Runtime.getRuntime();
        format = NumberFormat.getInstance();
        // Memory in use at construction, printed ahead of every later memory summary.
        origAppMemory="Orig memory: " + format.format((runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024 ) + " MBs \n";

	}
	
	public static DebugUtil instance;


    
    public String getCurrentMemory() {
        String sb = "";

        long maxMemory = runtime.maxMemory();
        long allocatedMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();

        sb += "free memory: " + format.format(freeMemory / 1024 / 1024 ) + " MBs \n";
        sb += "allocated memory: " + format.format(allocatedMemory / 1024 / 1024 ) + " MBs \n";
        sb += "max memory: " + format.format(maxMemory / 1024 / 1024 ) + " MBs \n";
        // Adds the heap not yet allocated to the free part; e.g. max 1024, allocated 256 and free
        // 100 MB give 868.
        sb += "total free memory: " + format.format((freeMemory + (maxMemory - allocatedMemory)) / 1024 / 1024) + " MBs" ;

        return origAppMemory+sb;
    }
	
	
	public void initDebugLogic() {
		SPEEDTEST_RESULTS = "";
		
		lastTime = System.currentTimeMillis();
		debugMemory();
	}
	public void processNext(String text) {
		SPEEDTEST_RESULTS+="\n " + text + ": " + (System.currentTimeMillis() - lastTime) + "ms";
		lastTime = System.currentTimeMillis();
	}
	public void processVCFDatas() {
		SPEEDTEST_RESULTS+="\n PROCESSING TOOK: " + (System.currentTimeMillis() - lastTime) + "ms";
		lastTime = System.currentTimeMillis();
	}
	public void debugMemory() {
		SPEEDTEST_RESULTS+="\nMEMORY USAGE: \n" + getCurrentMemory()+"\n____________________";
	}

	/**
	 * Keeps a sliding window: e.g. bufferMax 3, past values 10, 20, 30 and new value 40 leave 20,
	 * 30, 40 and return 30, truncated. Only one old entry is dropped per call. A bufferMax below 1
	 * empties the list, so the division by a length of zero throws.
	 */
	public long averagePerformanceResults(ArrayList<Long> pastResults, long newResult,int bufferMax) {
		pastResults.add(newResult);
		if (pastResults.size()>bufferMax) {
			pastResults.remove(0);
		}
		long average = 0;
		int length = pastResults.size();
		for (int i=0; i<length; i++) {
			average+=pastResults.get(i);
		}
		average/=length;
		return average;
	}

	
	
	
}
