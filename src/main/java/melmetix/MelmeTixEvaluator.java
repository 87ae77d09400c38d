package melmetix;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.Runner;
import org.junit.runner.notification.Failure;

/**
 * Runs the JUnit 4 tests of a spec class and scores them by their {@link MelmeTixTest}
 * annotations.
 * 
 * Adding JUnit 4 to a project: put junit-4.13.2.jar and hamcrest-core-1.3.jar on its build
 * path (in Eclipse: Build Path -> Add Libraries -> JUnit -> JUnit 4), or with Maven add the
 * dependency junit:junit:4.13.2.
 */
public class MelmeTixEvaluator {
	/**
	 * Only static methods.
	 */
	private MelmeTixEvaluator() {}

	/**
	 * Runs every test of the given class with {@link MelmeTix#noExit} installed and reports the
	 * failed tests, lowest {@link MelmeTixTest#order()} first.
	 * 
	 * @param clazz the JUnit test class to be run
	 * @param packageName the package under test, as {@link MelmeTix#test(Class, String, int)}
	 * 		describes it
	 * @param verbosity 0 prints no feedback; 1 lists the failed tests with their messages to the
	 * 		student; 2 also gives each failure's own message
	 * @return message indicating the points earned and how to proceed.
	 */
	public static String evaluateTests(final Class<?> clazz, final String packageName, final int verbosity) {
		// The same runner is both run and asked for its tests, so the total counts exactly the
		// tests that ran, including JUnit's "initializationError" for a class that cannot run.
		final Runner runner = Request.aClass(clazz).getRunner();
		final Result result;
		// The tests show that a test calling System.exit fails on its own while the rest of the
		// run goes on.
		System.setSecurityManager(MelmeTix.noExit);
		try {
			result = new JUnitCore().run(runner);
		} finally {
			// This resets to null, not to any earlier manager, and does so even when the run
			// throws.
			System.setSecurityManager(null);
		}

		int total = 0;
		for (final Description test : runner.getDescription().getChildren()) {
			total += annotation(test).nPoints();
		}
		// Earned starts at the total and each reported failure takes its points back; for the Spec
		// test class that is 10 - 3 - 2 - 1 = 4.
		int earned = total;
		// A copy, so sorting below never reorders the result's own list.
		final List<Failure> failures = new ArrayList<>(result.getFailures());
		for (final Failure failure : failures) {
			earned -= annotation(failure.getDescription()).nPoints();
		}

		if (verbosity > 0 && !failures.isEmpty()) {
			// This order only affects what is printed. List.sort is stable, so failures with equal
			// order keep JUnit's report order.
			failures.sort(Comparator.comparingInt(failure -> annotation(failure.getDescription()).order()));
			System.out.println(failures.size() + " of " + result.getRunCount() + " tests failed:");
			for (final Failure failure : failures) {
				System.out.println(" - " + annotation(failure.getDescription()).msg()
						+ " (" + failure.getDescription().getMethodName() + ")");
				if (verbosity > 1) {
					System.out.println("     " + failure.getMessage());
				}
			}
		}

		final String score = "You earned " + earned + " out of " + total + " points.";
		if (failures.isEmpty()) {
			return score + " All tests passed.";
		}
		return score + " Fix the failed tests" + (verbosity > 0 ? " listed in the console" : "")
				+ " before you submit.";
	}

	/**
	 * The annotation of a test, or the annotation's defaults for a test that has none, such as
	 * JUnit's "initializationError" for a class that cannot be run.
	 */
	private static MelmeTixTest annotation(final Description test) {
		final MelmeTixTest tag = test.getAnnotation(MelmeTixTest.class);
		// Unannotated carries the annotation, so this lookup gives its defaults and never null.
		return tag != null ? tag : Unannotated.class.getAnnotation(MelmeTixTest.class);
	}

	/**
	 * Carries the annotation with its default values.
	 */
	@MelmeTixTest
	private static final class Unannotated {}
}
