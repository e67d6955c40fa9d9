// Stand-in for Play services' task cancellation listener.
package f4;

public interface c_2 {
	void onCanceled();
}
