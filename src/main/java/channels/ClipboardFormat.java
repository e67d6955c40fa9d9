/*
 * The only format, PLAIN_TEXT, is encoded as "text/plain"; any other name throws
 * NoSuchFieldException.
 */
package channels;

public enum ClipboardFormat {
	PLAIN_TEXT;

	public static ClipboardFormat fromValue(String encodedName) throws NoSuchFieldException {
		return MethodCall.fromValue(values(), encodedName, "text/plain");
	}
}
