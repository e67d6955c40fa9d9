package failures;

public final class Failures {
	/** Throws IllegalArgumentException whose message joins the parts. */
	public static void fail(Object... parts) {
		StringBuilder message = new StringBuilder();
		for (Object part : parts) {
			message.append(part);
		}
		throw new IllegalArgumentException(message.toString());
	}
}
