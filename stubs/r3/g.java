// Stand-in for Play services' pending-request holder: d is the holder whose monitor guards P, Q and R.
package r3;

public class g {
	public g d = this;
	/** Waiting for a result. */
	public boolean P;
	/** The request state (a3.k_2). */
	public Object Q;
	/** The provider that cancels requests (r3.a_2). */
	public Object R;
}
