/*
 * Decodes encoded orientation names by position, so the names given to fromValue must stay in the
 * same order as the constants.
 */
package channels;

public enum DeviceOrientation {
	PORTRAIT_UP, PORTRAIT_DOWN, LANDSCAPE_LEFT, LANDSCAPE_RIGHT;

	public static DeviceOrientation fromValue(String encodedName) throws NoSuchFieldException {
		return MethodCall.fromValue(values(), encodedName, "DeviceOrientation.portraitUp",
				"DeviceOrientation.portraitDown", "DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight");
	}
}
