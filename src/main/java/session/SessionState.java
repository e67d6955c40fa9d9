/*
 * The stages of a capture session, in order from opening through release.
 */
package session;

public enum SessionState {
	OPENING, OPENED, CLOSED, RELEASING, RELEASED
}
