/*
 * Pairs a lock and a session holder with a state that starts at OPENING; release only sets
 * RELEASED.
 */
package bridge;

import session.SessionState;

public class CaptureState {
	public final Object lock = new Object();
	public Object sessionHolder;
	public SessionState state = SessionState.OPENING;

	public void release() {
		state = SessionState.RELEASED;
	}
}
