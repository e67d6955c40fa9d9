// Stand-in for Play services' request state: c is the pending request, or null.
package a3;

public class k_2 {
	public i_2 c;
}
