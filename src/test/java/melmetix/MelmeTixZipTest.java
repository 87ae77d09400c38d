/*
 * Each test starts a zip flow of MelmeTix and answers its real dialogs from the test thread
 * through Harness: Yes on the results dialog, then a temporary directory in the chooser, and
 * finally compares the archive's sorted entry names.
 */
package melmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The zip flows through their real dialogs (under Xvfb), and the occluding spec checker check.
 */
public class MelmeTixZipTest {
	/**
	 * A spec class whose one test passes.
	 */
	public static class Passing {
		/**
		 * Passes.
		 */
		@Test
		public void passes() {}
	}

	@Rule
	public final TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Writes a small source file of the given name into the temporary folder and returns its path,
	 * the form the zip flows take as file arguments.
	 */
	private String file(final String name) throws IOException {
		final File file = temp.newFile(name);
		Files.writeString(file.toPath(), "class " + name + " {}");
		return file.getPath();
	}

	@Test
	public void testAndZipStoresTheFilesInThePackage() throws Exception {
		final File out = temp.newFolder("out");
		// The archive is named by the second argument plus .zip, and the files are stored under
		// the package name as a directory.
		MelmeTix.testAndZip(Passing.class, "one", "pkg", file("A.java"), file("B.java"));
		Harness.answer("Results for pkg: ", JOptionPane.YES_OPTION);
		Harness.choose(out);
		assertEquals(Arrays.asList("pkg/", "pkg/A.java", "pkg/B.java"), Harness.entries(new File(out, "one.zip")));
	}

	@Test
	public void testAndZipStoresTwoPackages() throws Exception {
		final File out = temp.newFolder("out");
		// Each package name is followed by its own file array; both become top-level directories
		// of one archive, and the results dialog is titled by the first package.
		MelmeTix.testAndZip(Passing.class, "two", "ships", new String[] {file("A.java")},
				"utils", new String[] {file("B.java")});
		Harness.answer("Results for ships: ", JOptionPane.YES_OPTION);
		Harness.choose(out);
		assertEquals(Arrays.asList("ships/", "ships/A.java", "utils/", "utils/B.java"),
				Harness.entries(new File(out, "two.zip")));
	}

	@Test
	public void anEmptyPackageNamePutsTheFilesAtTheRoot() throws Exception {
		final File out = temp.newFolder("out");
		MelmeTix.testAndZip(Passing.class, "one", "", file("A.java"));
		// With an empty package name the title ends right after "for ", and the entries carry no
		// directory prefix.
		Harness.answer("Results for : ", JOptionPane.YES_OPTION);
		Harness.choose(out);
		assertEquals(Arrays.asList("A.java"), Harness.entries(new File(out, "one.zip")));

		MelmeTix.testAndZip(Passing.class, "two", "", new String[] {file("B.java")},
				"", new String[] {file("C.java")});
		Harness.answer("Results for : ", JOptionPane.YES_OPTION);
		Harness.choose(out);
		assertEquals(Arrays.asList("B.java", "C.java"), Harness.entries(new File(out, "two.zip")));
	}

	@Test
	public void runLeavesOutSpecCheckersAndJars() throws Exception {
		final File out = temp.newFolder("out");
		final String extra = file("Extra.java");
		final File dir = temp.newFolder("dir");
		// Only A.java should be taken from dir: the jars, the file starting with melmetix and the
		// subdirectory sub are all expected to be skipped.
		for (final String name : new String[] {"A.java", "melmetix_hw4.jar", "melmetixNotes.txt", "lib.jar"}) {
			Files.writeString(new File(dir, name).toPath(), name);
		}
		new File(dir, "sub").mkdir();
		MelmeTix.run(Passing.class, "run", "pkg", dir, extra);
		Harness.answer("Results for pkg: ", JOptionPane.YES_OPTION);
		Harness.choose(out);
		assertEquals(Arrays.asList("pkg/", "pkg/A.java", "pkg/Extra.java"), Harness.entries(new File(out, "run.zip")));
	}

	@Test
	public void missingFileAnsweredNoCreatesNoArchive() throws Exception {
		final File out = temp.newFolder("out");
		try (Harness.Capture console = new Harness.Capture()) {
			MelmeTix.testAndZip(Passing.class, "gone", "pkg", new File(temp.getRoot(), "Missing.java").getPath());
			Harness.answer("Results for pkg: ", JOptionPane.YES_OPTION);
			Harness.choose(out);
			// The missing file is reported only after the directory is chosen; answering No is
			// expected to leave the archive unwritten.
			Harness.answer("Missing File", JOptionPane.NO_OPTION);
			assertTrue(console.text().contains("Archive not created!"));
		}
		final File zip = new File(out, "gone.zip");
		// The archive may exist only as an empty file; a non-empty zip fails the test.
		assertFalse(zip.exists() && zip.length() > 0);
	}

	@Test
	public void occludingSpecCheckerIsTheFirstOfAnotherAssignment() {
		final String classPath = System.getProperty("java.class.path");
		try {
			// hw3's checker jar precedes hw4's, so it occludes hw4's; with hw4 first nothing does.
			System.setProperty("java.class.path", String.join(File.pathSeparator,
					"lib/junit.jar", "lib/melmetix_hw3.jar", "lib/melmetix_hw4.jar"));
			assertTrue(MelmeTix.hasOccludingSpecCheckers("hw4"));
			System.setProperty("java.class.path", String.join(File.pathSeparator,
					"lib/melmetix_hw4.jar", "lib/melmetix_hw3.jar"));
			assertFalse(MelmeTix.hasOccludingSpecCheckers("hw4"));
		} finally {
			// Restores the real class path so later tests in the same JVM are unaffected.
			System.setProperty("java.class.path", classPath);
		}
	}
}
