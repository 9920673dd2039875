package com.application.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;

public class RscriptIO {
	
	/**
	 * Writes the script first, then runs Rscript with the script path as its only argument and
	 * returns its exit status, or -1 when the process cannot be started.
	 */
	public static int processRScript(List<String> ROutput,String RscriptName) {
		TextFileWriter.writeFileOutput(
				ROutput, 
				Paths.get(RscriptName)
			);
		System.out.println("R path is: " + getRPath());
		
		Process p;
		try {
			// Passing the arguments apart keeps a path with spaces as one argument.
			p = new ProcessBuilder(String.valueOf(getRPath()), RscriptName).redirectErrorStream(true).start();
			
			System.out.println("executing R");		
			// R's output is read and dropped, so a full pipe cannot stop R before it ends.
			byte[] rOutput = new byte[8192];
			while (p.getInputStream().read(rOutput) != -1) { }
			try {
		    	p.waitFor();
		    } catch (InterruptedException e) { 
		      System.err.println("R caused error: " + e);
		    }
			System.out.println("R done, exit status was " + p.exitValue());
		    return p.exitValue();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	//on Windows, look up the full path of Rscript.exe under Program Files
	public static String getRPath() {
		String rScripExecutable ="Rscript";
		// Outside Windows the bare name is resolved through PATH.
		if (!System.getProperty("os.name").toLowerCase().contains("win")) {
			return rScripExecutable;
		}
		String fullRExecPath = null;
		rScripExecutable += ".exe";
		
		String programFilesFolder = System.getenv("ProgramFiles") + "\\R\\R-3.2.1\\bin";
		// Dropping " (x86)" lets a 32-bit JVM also search the 64-bit folder, as in "C:\Program
		// Files (x86)" to "C:\Program Files".
		String programFilesFolder_Forced64Bit = System.getenv("ProgramFiles").replace(" (x86)", "") + "\\R\\R-3.2.1\\bin";
		
		fullRExecPath= BasicFileUtils.findFilePath(rScripExecutable,new File(programFilesFolder));
		if (fullRExecPath != null) {
			return fullRExecPath;
		}
		if (fullRExecPath == null && !programFilesFolder.equals(programFilesFolder_Forced64Bit)) {
			return BasicFileUtils.findFilePath(rScripExecutable,new File(programFilesFolder_Forced64Bit));
		}
		return null;
	}

}
