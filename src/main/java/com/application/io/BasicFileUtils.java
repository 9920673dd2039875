package com.application.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;

public class BasicFileUtils {

	//recursively search the given directory for a file with this name (case-insensitive)
	public static String findFilePath(String name, File file) {  
	    // Directories are searched depth-first before later siblings, so the first match in
	    // listing order wins.
	    File[] list = file.listFiles();  
	    String recursiveResult = null;
	    if(list!=null) { //list is NULL when it's an error (like access permissions issues)     
	        for (File newFile : list) {  
	        	if (newFile.isDirectory()) {  
	        		recursiveResult = findFilePath( name, newFile );
	        		if (recursiveResult!=null) {
	        			return recursiveResult;
	        		}
	        	} else if (name.equalsIgnoreCase(newFile.getName())) {
	        		return newFile.getAbsolutePath();
	        	}
	        }
	    }
	    return null;
	}

	public static String getExecutionPath() {
		return getExecutionPath(false);
	}
	
	public static String getExecutionPath(boolean debug) {
		// The resource URL for "." ends in "/", which the next line removes; run from a jar there
		// is none, so the jar's URL is used and the next line drops its file name.
		URL classesFolder = ClassLoader.getSystemClassLoader().getResource(".");
		String absolutePath = (classesFolder != null ? classesFolder : BasicFileUtils.class.getProtectionDomain().getCodeSource().getLocation()).getPath();
		absolutePath = absolutePath.substring(0, absolutePath.lastIndexOf("/"));
		// On Windows the URL path starts with "/" before the drive letter, as in "/C:/app".
		if (System.getProperty("os.name").toLowerCase().contains("win")) {
			absolutePath = absolutePath.substring(1); 
		}
		// The URL keeps spaces encoded as %20; no other escapes are decoded.
		absolutePath = absolutePath.replaceAll("%20", " ");
		if (debug) {
			// strip a trailing "bin" folder from the path
			if (absolutePath.substring(absolutePath.length()-5).contains("/bin")) {
				String pathPart1 = absolutePath.substring(0,absolutePath.length()-5);
				String pathPart2 = absolutePath.substring(absolutePath.length()-5);
				pathPart2 = pathPart2.replace("bin/", "bin");
				pathPart2 = pathPart2.replace("/bin", "/");
				absolutePath = pathPart1+pathPart2;
			}
		}
		return absolutePath;
	}
	
	public static int getNumLines(String filePath) {
		int lines = 0;
        BufferedReader reader;
		try {
			reader = new BufferedReader(new FileReader(
			        filePath));
			while (reader.readLine() != null) lines++;
	        reader.close();
	        return lines;
	        
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
    }
}
