// Stand-in for AndroidX DataStore's read-error state.
package v0;

public class o0_2 extends v0_2 {
	public o0_2(int version) {
		super(version);
	}
}
