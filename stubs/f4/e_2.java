// Stand-in for Play services' task failure listener.
package f4;

public interface e_2 {
	void onFailure(Exception error);
}
