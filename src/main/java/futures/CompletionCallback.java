package futures;

/** Told how a future completed: ignore takes its value, handleFailure its failure. */
public interface CompletionCallback {
	void ignore(Object value);

	void handleFailure(Throwable throwable);
}
