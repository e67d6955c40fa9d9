/*
 * Decodes "SystemSoundType.click" to CLICK and "SystemSoundType.alert" to ALERT; any other name
 * throws NoSuchFieldException.
 */
package channels;

public enum SystemSoundType {
	CLICK, ALERT;

	public static SystemSoundType fromValue(String encodedName) throws NoSuchFieldException {
		return MethodCall.fromValue(values(), encodedName, "SystemSoundType.click", "SystemSoundType.alert");
	}
}
