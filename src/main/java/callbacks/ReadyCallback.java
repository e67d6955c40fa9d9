package callbacks;

/** Waits for a channel; counts the times it was told the channel is ready. */
public class ReadyCallback {
	public int notified;

	public void notifyReady() {
		notified++;
	}
}
