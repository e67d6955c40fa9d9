// Stand-in for AndroidX DataStore's uninitialised state.
package v0;

public class w0 extends v0_2 {
	public static final w0 b = new w0();

	private w0() {
		super(-1);
	}
}
