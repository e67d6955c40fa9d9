package session;

/** The camera's current capture session; reset drops it. */
public class CameraSession {
	public Object session;

	public void reset() {
		session = null;
	}
}
