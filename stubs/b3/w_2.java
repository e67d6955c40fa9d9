// Stand-in for Play services' precondition checks.
package b3;

public class w_2 {
	public static void i(String message, boolean state) {
		if (!state) {
			throw new IllegalStateException(message);
		}
	}

	public static void a(String message, boolean argument) {
		if (!argument) {
			throw new IllegalArgumentException(message);
		}
	}
}
