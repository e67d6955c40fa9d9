package calls;

/** Runs a call on a connected client and completes the task with its answer. */
public interface RemoteCall {
	void accept(Object client, Object task);
}
