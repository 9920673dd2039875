package com.application.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;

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
		assertEquals(nested.getAbsolutePath(), BasicFileUtils.findFilePath("data.txt", folder.getRoot()));
		assertNull(BasicFileUtils.findFilePath("other.txt", folder.getRoot()));
	}

	@Test
	public void countsEveryLineAndGivesMinusOneForMissingFile() {
		File file = new File(folder.getRoot(), "three.txt");
		TextFileWriter.writeFileOutput(Arrays.asList("one", "two", "three"), file.toPath());
		assertEquals(3, BasicFileUtils.getNumLines(file.getPath()));
		assertEquals(-1, BasicFileUtils.getNumLines(new File(folder.getRoot(), "missing.txt").getPath()));
	}

	@Test
	public void executionPathIsTheClassesFolder() throws Exception {
		File classes = new File(BasicFileUtilsTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		assertEquals(classes.getPath(), BasicFileUtils.getExecutionPath());
	}
}
