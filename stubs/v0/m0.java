// Stand-in for AndroidX DataStore's final state.
package v0;

public class m0 extends v0_2 {
	public m0(int version) {
		super(version);
	}
}
