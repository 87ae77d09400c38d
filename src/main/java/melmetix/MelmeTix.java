package melmetix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Class for collecting static methods that students can call from main methods
 * to prompt them to create the archive they need to submit.
 * 
 * USAGE:
 * <ul>
 * <li> Copy all of the .java files into a package in your project.
 * <li> (If necessary) add JUnit to your project (see {@link MelmeTixEvaluator
 * JavaDoc}).
 * <li> Delete any main methods that are currently in your code.
 * <li> Add the main method they instructed you to write (using instructions in assignment doc).
 * <li> Run your code and test your work. 
 * <li> Create and submit your archive.
 * </ul>
 * 
 * @see MelmeTixEvaluator
 */
public class MelmeTix {
	/**
	 * By installing this security manager, the students won't be allowed to
	 * quit (erm, call System.exit or do anything else that tries to shut down
	 * the virtual machine). This is because the SpecChecker guides the student
	 * to an interactive session that should continue as long as they need it to.
	 * 
	 * The security manager can be removed by installing a null
	 * security manager:
	 * 
	 * <pre><code>
	 * System.setSecurityManager(null);
	 * </code></pre>
	 */
	public static final SecurityManager noExit = new SecurityManager() {
		@Override
		public void checkPermission(final Permission perm) {
			// No call to super, so every permission other than exit is granted. Exit requests have
			// names like "exitVM.0", so any status code is refused.
			if (perm.getName().startsWith("exitVM")) {
				throw new SecurityException("Your code cannot be checked because you call System.exit()");
			}
		}
	};

	/**
	 * We don't want anyone to ever call this, but that's okay because all
	 * the methods are static. 
	 */
	private MelmeTix() {}
	
	/**
	 * Use this to grade a student's results without giving feedback.
	 * 
	 * @param spec a JUnit test class.
	 * @return message indicating result of grading.
	 */
	public static String grade(final Class<?> spec) {
		// Verbosity 0 reports only the grading result, with no per-test feedback.
		return test(spec, "", 0); 
	}

	/**
	 * Convenience method for calling {@link #test(Class, String, int)}
	 * with no <code>packageName</code> and full verbosity.
	 * 
	 * @param spec a JUnit test class.
	 * @see #test(Class, String, int)
	 */
	public static String test(final Class<?> spec) {
		return test(spec, "", 2);
	}

	/**
	 * Runs the given JUnit test class and reports the result.
	 * 
	 * @param clazz the JUnit test class to be run
	 * @param packageName if executing tests on classes with package names, 
	 * 		this is the package name (if there are multiple packages
	 * 		separated by dots, e.g. <code>mycompany.something</code>, 
	 * 		then use slashes, e.g. <code>mycompany/something</code>.
	 * 		Use an empty String for no package name.
	 * @param verbosity how much information about the tests to report
	 * @return message indicating result of testing and how to proceed.
	 */
	public static String test(final Class<?> clazz, final String packageName, final int verbosity) {
		try {
			return MelmeTixEvaluator.evaluateTests(clazz, packageName, verbosity);
		} catch (final NoClassDefFoundError e) {
			final String errMsg = e.getMessage();
			// The message of a NoClassDefFoundError is the missing class's name in slash form, for
			// example "org/junit/Test". This tells a missing JUnit apart from a missing student
			// class.
			if (errMsg.contains("junit")) {
				System.out.println("Did you add JUnit to your project?");
				return "Tests couldn't be run because JUnit has not been added to your project.";
			}
			
			System.out.println("Couldn't find your class: " + e);
			System.out.println("Check the class name and that it is in the correct package.");

			return "Tests couldn't be run because a class with the correct name and package could not be found.";
		} catch (final Error e) {
			// This is an important exception to catch because it usually
			// indicates that JUnit hasn't been added as a library.
			System.out.println("Error " + e);
			System.out.println("Did you add JUnit to your project?");
			e.printStackTrace();

			return "Tests couldn't be run, probably because JUnit has not been added to your project.";
		} catch (final Throwable e) {
			System.out.println("Exception starting tests: " + e);
			e.printStackTrace();

			return "Tests couldn't be run: " + e;
		}
	}

	/**
	 * Runs tests and offers to zip the given files. Calls 
	 * {@link #testAndZipHelper(Class, String, String, String[])} in a
	 * Swing thread.
	 */
	public static void testAndZip(final Class<?> junitTestClass, final String problemName, final String packageName, final String... sourceCodeFiles) {
		// invokeLater returns at once, and the dialogs and file chooser then run on the event
		// dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() { testAndZipHelper(junitTestClass, problemName, packageName, sourceCodeFiles); }
		});
	}
	
	/**
	 * Runs tests, puts up pop-up to tell how many they passed, and asks if
	 * they want to create a zip file which they need to turn in. 
	 * If there's a second set of files,
	 * these two sets of files will get stored in two different packages
	 * within the zip file. The work is done in a Swing thread.
	 * 
	 * @param junitTestClass the specs for the assignment
	 * @param problemName 
	 * 		typically indicates which assignment/lab/section this is for so that
	 * 		the instructors can track progress.
	 * 		(the default name for the zip file and for displaying what problem
	 * 		this is for)
	 * @param packageName if executing tests on classes with package names, 
	 * 		this is the package name (if there are multiple packages
	 * 		separated by dots, e.g. <code>mycompany.something</code>, 
	 * 		then use slashes, e.g. <code>mycompany/something</code>.
	 * 		Use an empty String for no package name.
	 * @param packageFiles list of path names of files to store in
	 * 		the first package of the zip file
	 * @param secondPackageName the name of the second package
	 * @param secondPackageFiles list of path names of files to store in
	 * 		the second package of the zip file
	 */
	public static void testAndZip(final Class<?> junitTestClass, 
			final String problemName,
			final String packageName,
			final String[] packageFiles,
			final String secondPackageName, 
			final String[] secondPackageFiles) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() { 
				testAndZipHelper(junitTestClass, problemName, packageName, 
						packageFiles, secondPackageName, secondPackageFiles); 
			}
		});
	}
	
	/**
	 * A method to collapse some of the common behavior across the
	 * methods that call tests, create archives, etc. within the same package.
	 * Don't call directly, because this needs to extend the Swing thread.
	 */
	private static void testAndZipHelper(final Class<?> junitTestClass, 
			final String problemName,
			final String packageName,
			final String[] packageFiles,
			final String secondPackageName, 
			final String[] secondPackageFiles) {
		System.out.println("1. RUNNING TESTS for " + packageName);
		final String results = test(junitTestClass, packageName, 2);

		String title = "Results for " + packageName + ": ";
		// With no files the title ends at ": ". With {"A.java", "B.java"} and package "hw", it
		// becomes "Results for hw: A.java...".
		if (packageFiles.length == 1) {
			title += packageFiles[0];
		} else if (packageFiles.length > 1) {
			title += packageFiles[0] + "...";
		}

		boolean success = false;
		try {
			final int option = JOptionPane.showConfirmDialog(null,
					results + " Create zip file to submit?", title,
					JOptionPane.YES_NO_OPTION);
			if (option == JOptionPane.YES_OPTION) {
				System.out.println("2. CREATING ZIP");
				System.out.println("Choose a *directory* in which to store "
						+ problemName + ".zip.");
				success = zip(problemName, packageFiles, packageName, 
						secondPackageFiles, secondPackageName);

				// Get rid of the extra Java frame; this should really be in a
				// finally statement, but could cause
				// weird errors if never initialized, which would happen if the
				// user said "no," so we'll do it here in hopes of not getting
				// nullPointerExceptions if this code is never reached.
				JOptionPane.getRootFrame().dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// success is false when the user declines the dialog, cancels the chooser, refuses to
		// continue past a missing file, or an exception occurs.
		if (success) {
			System.out.println("3. TURN IN");
			System.out.println("Upload your archive named " + problemName
					+ ".zip to Canvas.");
			System.out
					.println("There are three steps: attach, submit, and verify.");
		} else {
			System.out.println("Archive not created!");
		}
	}
	
	/**
	 * A method to collapse some of the common behavior across the
	 * methods that call tests, create archives, etc. 
	 * Don't call directly, because this needs to extend the Swing thread.
	 */
	private static void testAndZipHelper(final Class<?> junitTestClass, 
			final String problemName,
			final String packageName,
			final String[] packageFiles) {
		System.out.println("1. RUNNING TESTS for " + packageName);
		final String results = test(junitTestClass, packageName, 2);

		// Same title rule as the six-argument helper.
		String title = "Results for " + packageName + ": ";
		if (packageFiles.length == 1) {
			title += packageFiles[0];
		} else if (packageFiles.length > 1) {
			title += packageFiles[0] + "...";
		}

		boolean success = false;
		try {
			final int option = JOptionPane.showConfirmDialog(null,
					results + " Create zip file to submit?", title,
					JOptionPane.YES_NO_OPTION);
			if (option == JOptionPane.YES_OPTION) {
				System.out.println("2. CREATING ZIP");
				System.out.println("Choose a *directory* in which to store "
						+ problemName + ".zip.");
				success = zip(problemName, packageFiles, packageName);

				// Get rid of the extra Java frame; this should really be in a
				// finally statement, but could cause
				// weird errors if never initialized, which would happen if the
				// user said "no," so we'll do it here in hopes of not getting
				// nullPointerExceptions if this code is never reached.
				JOptionPane.getRootFrame().dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (success) {
			System.out.println("3. TURN IN");
			System.out.println("Upload your archive named " + problemName
					+ ".zip to Canvas.");
			System.out
					.println("There are three steps: attach, submit, and verify.");
		} else {
			System.out.println("Archive not created!");
		}
	}
	
	/**
	 * Runs the tests and offers to save the source code files to a .zip file
	 * for the student to submit. Besides the listed files, every plain file in
	 * the given directory is included, except SpecChecker files and jars.
	 * 
	 * @param junitTestClass the specs for the assignment
	 * @param problemName 
	 * 		typically indicates which assignment/lab/section this is for so that
	 * 		the instructors can track progress.  (the default name for the zip file and for displaying
	 * 		what problem this is for)
	 * @param packageName if executing tests on classes with package names, 
	 * 		this is the package name (if there are multiple packages
	 * 		separated by dots, e.g. <code>mycompany.something</code>, 
	 * 		then use slashes, e.g. <code>mycompany/something</code>.
	 * 		Use an empty String for no package name.
	 * @param directoryWithFilesToInclude directory whose files get included,
	 * 		or null for none
	 * @param optionalFiles		
	 * 		optional path names to files that just get included in the zip
	 */
	public static void run(final Class<?> junitTestClass, final String problemName, final String packageName, final File directoryWithFilesToInclude, final String... optionalFiles) {
		final ArrayList<File> files = new ArrayList<File>();
		for (final String file : optionalFiles) {
			files.add(new File(file));
		}
		
		if (directoryWithFilesToInclude != null) {
			for (final File f : directoryWithFilesToInclude.listFiles()) {
				// Subdirectories are not searched. Files already given in optionalFiles are
				// skipped, and File.equals compares path strings, so the same file given by a
				// different path is added twice.
				if (!f.isDirectory() && !files.contains(f)) {
					// Names starting with "melmetix" and any .jar are left out, so the checker
					// itself is never submitted.
					if (!f.getName().startsWith("melmetix") && !f.getName().endsWith(".jar")) {
						files.add(f);
					}
				}
			}
		}
		
		final String[] paths = new String[files.size()];
		for (int i = 0; i < files.size(); ++i) {
			paths[i] = files.get(i).getPath();
		}
		
		// Calls the varargs overload, so all files go into the single package directory.
		testAndZip(junitTestClass, problemName, packageName, paths);
	}

	/**
	 * Method used to zip source code.  User is asked for target directory
	 * through dialog window, with forced default name {@code problemName.zip}.
	 * 
	 * @param problemName 
	 * 		typically indicates which assignment/lab/section this is for so that
	 * 		the instructors can track progress.  (the default name for the zip file and for displaying
	 * 		what problem this is for)
	 * @param sourceCodeFiles list of absolute path names of files to store in
	 * 		zip file
	 * @param packageName if executing tests on classes with package names, 
	 * 		this is the package name (if there are multiple packages
	 * 		separated by dots, e.g. <code>mycompany.something</code>, 
	 * 		then use slashes, e.g. <code>mycompany/something</code>.
	 * 		Use an empty String for no package name.
	 * @return true if the zip file was created successfully
	 * @throws IOException if the zip fails
	 */
	private static boolean zip(final String problemName, final String[] sourceCodeFiles, final String packageName) throws IOException {
		// Ask where they want to save zip file.
		final JFileChooser chooser = new JFileChooser(System.getProperty("user.home"));
		// Only a directory is chosen; the archive name is always problemName + ".zip" inside it.
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		final int result = chooser.showOpenDialog(null);

		if (result != JFileChooser.APPROVE_OPTION) {
			return false;
		}

		// Open file to store zip file.
		final String zipFileName = chooser.getSelectedFile().getAbsolutePath()
				+ File.separatorChar + problemName + ".zip";
		System.out.println("Archive to be saved at " + zipFileName + ".");

		FileOutputStream fos = null;
		try {
			// An existing archive with the same name in that directory is overwritten.
			fos = new FileOutputStream(zipFileName);
		} catch (final FileNotFoundException e) {
			throw new RuntimeException("Couldn't create ZIP file! "
					+ "Does the directory "
					+ chooser.getSelectedFile().getAbsolutePath()
					+ " actually exist?", e);
		}

		final BufferedOutputStream bos = new BufferedOutputStream(fos);
		final ZipOutputStream zos = new ZipOutputStream(bos);

		// Set up other data structures.
		final int BUFFER = 2048;
		// The buffer is shared by every addSourceFile call, and each read copies at most 2048
		// bytes.
		final byte[] data = new byte[BUFFER];

		// actual saving
		System.out.println("Files in archive:");
		// Null or an empty string leaves out the directory entry and puts files at the archive root.
		if (packageName != null && !packageName.isEmpty()) {
			zos.putNextEntry(new ZipEntry(packageName + "/"));
		}
		for (final String src : sourceCodeFiles) {
			final boolean success = addSourceFile(src, packageName, zos, data);
			// Declining to go on without a missing file abandons the whole archive, and the caller
			// reports it as not created.
			if (!success) {
				fos.close();
				new File(zipFileName).delete();
				return false;
			}
		}
		System.out.println();
		
		try {
			// Closing writes the zip's central directory; without it the archive is unreadable.
			// With no entries at all (no package directory and no file added) it writes an empty
			// archive.
			zos.close();
			return true;
		} catch (final IOException e) {
			throw new RuntimeException("Couldn't close ZIP file! "
					+ "Was at least one source code file present?", e);
		}
	}

	/**
	 * Method used to zip source code.  User is asked for target directory
	 * through dialog window, with forced default name {@code problemName.zip}.
	 * 
	 * @param problemName 
	 * 		typically indicates which assignment/lab/section this is for so that
	 * 		the instructors can track progress.  (the default name for the zip file and for displaying
	 * 		what problem this is for)
	 * @param packageFiles list of absolute path names of files that are in the
	 * 		same package to store in zip file
	 * @param packageName if executing tests on classes with package names, 
	 * 		this is the package name (if there are multiple packages
	 * 		separated by dots, e.g. <code>mycompany.something</code>, 
	 * 		then use slashes, e.g. <code>mycompany/something</code>.
	 * 		Use an empty String for no package name.
	 * @param secondPackageFiles list of absolute path names of files that are in
	 * 		the second package to store in zip file
	 * @param secondPackageName the name of the second package
	 * @return true if the zip file was created successfully
	 * @throws IOException if the zip fails
	 */
	private static boolean zip(final String problemName, 
			final String[] packageFiles, 
			final String packageName,
			final String[] secondPackageFiles, 
			final String secondPackageName) throws IOException {
		// Ask where they want to save zip file.
		final JFileChooser chooser = new JFileChooser(System.getProperty("user.home"));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		final int result = chooser.showOpenDialog(null);

		if (result != JFileChooser.APPROVE_OPTION) {
			return false;
		}

		// Open file to store zip file.
		final String zipFileName = chooser.getSelectedFile().getAbsolutePath()
				+ File.separatorChar + problemName + ".zip";
		System.out.println("Archive to be saved at " + zipFileName + ".");

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(zipFileName);
		} catch (final FileNotFoundException e) {
			throw new RuntimeException("Couldn't create ZIP file! "
					+ "Does the directory "
					+ chooser.getSelectedFile().getAbsolutePath()
					+ " actually exist?", e);
		}

		final BufferedOutputStream bos = new BufferedOutputStream(fos);
		final ZipOutputStream zos = new ZipOutputStream(bos);

		// Set up other data structures.
		final int BUFFER = 2048;
		final byte[] data = new byte[BUFFER];

		// actual saving
		System.out.println("Files in archive:");
		// Files of the first package come first, then the second package's directory and files.
		if (packageName != null && !packageName.isEmpty()) {
			zos.putNextEntry(new ZipEntry(packageName + "/"));
		}
		for (final String src : packageFiles) {
			final boolean success = addSourceFile(src, packageName, zos, data);
			if (!success) {
				fos.close();
				new File(zipFileName).delete();
				return false;
			}
		}
		System.out.println();
		
		// If secondPackageName is null or empty, the second set goes to the archive root with no
		// directory entry.
		if (secondPackageName != null && !secondPackageName.isEmpty()) {
			zos.putNextEntry(new ZipEntry(secondPackageName + "/"));
		}
		for (final String src : secondPackageFiles) {
			final boolean success = addSourceFile(src, secondPackageName, zos, data);
			if (!success) {
				fos.close();
				new File(zipFileName).delete();
				return false;
			}
		}
		System.out.println();
		
		try {
			zos.close();
			return true;
		} catch (final IOException e) {
			throw new RuntimeException("Couldn't close ZIP file! "
					+ "Was at least one source code file present?", e);
		}
	}

	private static boolean addSourceFile(final String src,
			final String packageName, final ZipOutputStream zos,
			final byte[] data) throws IOException {
		// Read it out of the file and into the zip one stinking bit at a
		// time...
		final File in = new File(src);
		try (final BufferedInputStream bis = new BufferedInputStream(
				new FileInputStream(in))) {
			final ZipEntry entry;
			if (packageName != null && !packageName.isEmpty()) {
				// Entries use only the file's own name, so two paths ending in the same name
				// collide. ZipOutputStream then throws a ZipException, an IOException that is
				// rethrown below.
				entry = new ZipEntry(packageName + "/" + in.getName());
			} else {
				entry = new ZipEntry(in.getName());
			}
			zos.putNextEntry(entry);
			int bytesRead;
			// read returns -1 only at end of file. A short read writes just bytesRead bytes, so no
			// stale buffer data goes into the entry.
			while ((bytesRead = bis.read(data, 0, data.length)) != -1) {
				zos.write(data, 0, bytesRead);
			}

			System.out.println(" - " + src);
		} catch (final FileNotFoundException e) {
			// The FileInputStream constructor throws before putNextEntry, so a missing file adds
			// no entry. Answering yes skips just that file.
			final int option = JOptionPane.showConfirmDialog(null, "File "
					+ src + " couldn't be found. Create archive anyway?",
					"Missing File", JOptionPane.YES_NO_OPTION);
			if (option != JOptionPane.YES_OPTION) {
				return false;
			}
		} catch (final IOException e) {
			System.out
					.println(e
							+ ": Couldn't write or read file! Did you yank out your hard drive?");
			e.printStackTrace();
			// The exception is rethrown so zip fails too; testAndZipHelper catches it and reports
			// the archive as not created.
			throw e;
		}
		return true;
	}

	/**
	 * When the students start another assignment, sometimes they forget to
	 * remove the old SpecChecker from their build path. This interferes with
	 * the current SpecChecker because they end up running the old code instead
	 * of the current code.
	 * 
	 * This method finds the first SpecChecker on the class path and compares
	 * it to the name used for the current problem/assignment. If it is a
	 * different one, it tells the students to remove it from the build path.
	 * 
	 * @param currentAssignment the problem name as defined in the
	 * 		SpecChecker's jar file.
	 * @return Returns {@code true} if a SpecChecker from a different 
	 * 		assignment is on the build path (after displaying instructions
	 * 		to the student to have them remove it).
	 * 		Otherwise, returns {@code false}.
	 */
	public static boolean hasOccludingSpecCheckers(final String currentAssignment) {
	    final String classPath = System.getProperty("java.class.path");
        
        // On each platform, File.pathSeparator is ":" or ";", and neither is special in the regex
        // that split expects.
        final String[] cpElements = classPath.split(File.pathSeparator);
        for (final String s : cpElements) {
            final File f = new File(s);
            final String name = f.getName();
            
            final String prefix = "melmetix";
            // Only the first class path element named "melmetix..." decides the result. Later
            // ones are never examined. With currentAssignment "a2", "melmetix_a2.jar" gives false
            // and "melmetix_a1.jar" gives true. Because the match is by prefix,
            // "melmetix_a20.jar" also gives false.
            if (name.startsWith(prefix)) {
                final String specCheckerFor = prefix + "_" + currentAssignment;
                if (!name.startsWith(specCheckerFor)) {
                    System.out.println("A SpecChecker from a previous assignment is on the Build Path,");
                    System.out.println("and it may interfere with this assignment's SpecChecker.");
                    System.out.println("Please remove it by expanding Referenced Libraries,");
                    System.out.println("right-clicking on " + name + ",");
                    System.out.println("and selecting Build Path -> Remove from Build Path.");
                    
                    return true;
                }
                // The first matching element belongs to this assignment, so no further elements
                // are checked.
                return false;
            }
        }
        
        return false;
	}
}
