/*
 * Writes a list of strings to a file as US-ASCII text, one string per line, replacing any existing
 * content. The two-argument form takes the line-ending choice from the shared FORCE_UNIX_FORMAT
 * flag at call time.
 */
package com.application.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

public class TextFileWriter {
	
	public static Boolean FORCE_UNIX_FORMAT = false;
	
	public static void writeFileOutput(List<String> lines, Path target) {
		writeFileOutput(lines,target,FORCE_UNIX_FORMAT);
	}
	
	public static void writeFileOutput(List<String> lines, Path target, Boolean forceUnixLineEndings) {
		   Charset charset = Charset.forName("US-ASCII");
		   try (BufferedWriter writer = Files.newBufferedWriter(target, charset)) {
			   Iterator<String> lineItr = lines.iterator();
			   while (lineItr.hasNext()) {
	                String line= lineItr.next();
	                writer.append(line, 0, line.length());
	                // Unix mode always writes "\n"; otherwise newLine uses the platform separator.
	                if (forceUnixLineEndings) {
	                	writer.append("\n");
	                } else {
	                	writer.newLine();
	                }
			   }
		    } catch (IOException e) {
		      // Write failures, including characters US-ASCII cannot encode, are printed rather
		      // than thrown.
		      e.printStackTrace();
		    }
		
	}
	
}
