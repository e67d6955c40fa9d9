package fragments;

/** A launch made for a fragment: the fragment's who and the request code. */
public class FragmentRequest {
	public final String who;
	public final int requestCode;

	public FragmentRequest(String who, int requestCode) {
		this.who = who;
		this.requestCode = requestCode;
	}
}
