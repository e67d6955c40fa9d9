// Stand-in for the Flutter embedding's stream handler interface.
package y6;

public interface h_2 {
	void onListen(Object arguments, g sink);

	void onCancel();
}
