// Stand-in for Dagger's null check.
package j7;

public class b_2 {
	public static void q(String message) {
		throw new NullPointerException(message);
	}
}
