/*
 * Tests BasicFileUtils on real files in a temporary folder. The tests cover the recursive file
 * search, line counting, and where getExecutionPath points. That last is checked both from the
 * compiled classes folder and from a jar run in a separate JVM.
 */
package com.application.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasicFileUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void findsNestedFileWhateverItsCase() throws Exception {
		File nested = new File(folder.newFolder("a", "b"), "Data.TXT");
		nested.createNewFile();
		// The file is found two folders down although the name asked for differs in case, and the
		// result is an absolute path.
		assertEquals(nested.getAbsolutePath(), BasicFileUtils.findFilePath("data.txt", folder.getRoot()));
		// A name that matches nothing gives null.
		assertNull(BasicFileUtils.findFilePath("other.txt", folder.getRoot()));
	}

	@Test
	public void countsEveryLineAndGivesMinusOneForMissingFile() {
		File file = new File(folder.getRoot(), "three.txt");
		TextFileWriter.writeFileOutput(Arrays.asList("one", "two", "three"), file.toPath());
		assertEquals(3, BasicFileUtils.getNumLines(file.getPath()));
		// A missing file gives -1, not an exception.
		assertEquals(-1, BasicFileUtils.getNumLines(new File(folder.getRoot(), "missing.txt").getPath()));
	}

	@Test
	public void executionPathIsTheClassesFolder() throws Exception {
		// The expected value is the code source folder of the test classes, where BasicFileUtils
		// is loaded from in this run.
		File classes = new File(BasicFileUtilsTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		assertEquals(classes.getPath(), BasicFileUtils.getExecutionPath());
	}

	@Test
	public void executionPathFromJarIsTheJarsFolder() throws Exception {
		File jar = folder.newFile("app.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		// Only BasicFileUtils and FromJar are packed. Each class file is found by resolving its
		// entry path against its own class folder.
		for (Class<?> type : Arrays.asList(BasicFileUtils.class, FromJar.class)) {
			String entry = type.getName().replace('.', '/') + ".class";
			out.putNextEntry(new JarEntry(entry));
			Files.copy(Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve(entry), out);
		}
		out.close();
		// A fresh JVM from java.home with only the jar on the classpath makes the jar the code
		// source, so the path printed should be the jar's folder.
		Process java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", jar.getPath(), FromJar.class.getName()).start();
		assertEquals(folder.getRoot().getPath(), new BufferedReader(new InputStreamReader(java.getInputStream())).readLine());
	}

	public static class FromJar {
		public static void main(String[] args) {
			// print without a newline still lets readLine return the text once the stream ends.
			System.out.print(BasicFileUtils.getExecutionPath());
		}
	}
}
