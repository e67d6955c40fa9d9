// Stand-in for AndroidX DataStore's stored-data state; a is the data's version.
package v0;

public class v0_2 {
	public final int a;

	public v0_2(int version) {
		a = version;
	}
}
