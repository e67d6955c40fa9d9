/*
 * check throws IllegalStateException with message when condition is false; otherwise it does
 * nothing.
 */
package checks;

public final class StateChecks {
	public static void check(String message, boolean condition) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}
}
