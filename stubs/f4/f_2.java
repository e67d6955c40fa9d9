// Stand-in for Play services' task success listener.
package f4;

public interface f_2 {
	void onSuccess(Object result);
}
