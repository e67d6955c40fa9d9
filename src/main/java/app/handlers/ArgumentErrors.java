/*
 * invalid always throws IllegalArgumentException with the given message and never returns
 * normally.
 */
package app.handlers;

public final class ArgumentErrors {
	public static void invalid(String message) {
		throw new IllegalArgumentException(message);
	}
}
