package melmetix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tag any unit test to be used as a spec-checker test.
 * 
 * The {@code order} element helps determine in which order the messages
 * of failed tests are shown.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MelmeTixTest {
	/**
	 * Message to students.
	 */
	String msg() default "unknown";

	/**
	 * Weight this test is given for determining total score.
	 */
	int nPoints() default 1;

	/**
	 * Helps determine which (failed) tests to display first.
	 * Lowest first.
	 */
	int order() default 20;
}
