// Stand-in for AndroidX DataStore's state holding data.
package v0;

public class c_2 extends v0_2 {
	public c_2(int version) {
		super(version);
	}
}
