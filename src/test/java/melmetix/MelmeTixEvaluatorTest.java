/*
 * Each nested class is a spec run through MelmeTix.test or MelmeTix.grade, and the assertions
 * check the returned score line and what was printed to System.out.
 */
package melmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Running and scoring spec classes through MelmeTix.test and MelmeTix.grade.
 */
public class MelmeTixEvaluatorTest {
	/**
	 * Three failing tests of different order and weight (one without annotation) and one passing.
	 */
	public static class Spec {
		@MelmeTixTest(msg = "late", nPoints = 3, order = 9)
		@Test
		public void late() {
			fail("late detail");
		}

		@MelmeTixTest(msg = "early", nPoints = 2, order = 1)
		@Test
		public void early() {
			fail("early detail");
		}

		@MelmeTixTest(nPoints = 4)
		@Test
		public void passes() {}

		@Test
		public void unannotated() {
			fail("plain detail");
		}
	}

	/**
	 * One test ends the program, one passes.
	 */
	public static class Exits {
		@Test
		public void exits() {
			// The exit must become a failed test worth the default 1 point instead of ending the
			// JVM, so passes still runs.
			System.exit(3);
		}

		@Test
		public void passes() {}
	}

	/**
	 * JUnit cannot run a class without tests and reports an "initializationError".
	 */
	public static class NoTests {}

	@Test
	public void testListsFailuresLowestOrderFirst() {
		try (Harness.Capture console = new Harness.Capture()) {
			final String result = MelmeTix.test(Spec.class);
			// Failing late, early and unannotated lose 3 + 2 + 1 of the 10 points, leaving the 4
			// of passes.
			assertTrue(result, result.startsWith("You earned 4 out of 10 points."));
			final String out = console.text();
			final int early = out.indexOf(" - early (early)");
			final int late = out.indexOf(" - late (late)");
			final int unannotated = out.indexOf(" - unknown (unannotated)");
			assertTrue(out, 0 <= early && early < late && late < unannotated);
			// A failure's own message follows its line only when evaluateTests runs with verbosity
			// above 1.
			assertTrue(out, out.indexOf("early detail") > early);
		}
	}

	@Test
	public void gradePrintsNoFeedback() {
		try (Harness.Capture console = new Harness.Capture()) {
			final String result = MelmeTix.grade(Spec.class);
			assertTrue(result, result.startsWith("You earned 4 out of 10 points."));
			// Even with three failures nothing may be printed, as evaluateTests does only at
			// verbosity 0.
			assertEquals("", console.text());
		}
	}

	@Test
	public void systemExitFailsItsTestAndTheRunGoesOn() {
		try (Harness.Capture console = new Harness.Capture()) {
			final String result = MelmeTix.test(Exits.class);
			assertTrue(result, result.startsWith("You earned 1 out of 2 points."));
			assertTrue(console.text().contains("Your code cannot be checked because you call System.exit()"));
		}
		assertNull(System.getSecurityManager());
	}

	@Test
	public void classThatCannotRunScoresItsInitializationError() {
		try (Harness.Capture console = new Harness.Capture()) {
			final String result = MelmeTix.test(NoTests.class);
			// JUnit reports one initializationError with no annotation, so it counts as 1 default
			// point and is lost.
			assertTrue(result, result.startsWith("You earned 0 out of 1 points."));
			assertTrue(console.text().contains(" - unknown (initializationError)"));
			assertFalse(result.contains("couldn't be run"));
		}
	}
}
