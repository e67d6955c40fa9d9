// Stand-in for Play services' request provider, which cancels a pending request with a status code.
package r3;

public interface a_2 {
	void b(a3.i_2 request, int statusCode);
}
