// Stand-in for Play services' result callback.
package a3;

public interface j_2 {
	void onResult(Object result);
}
