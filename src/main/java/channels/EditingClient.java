package channels;

import bridge.MethodChannelBridge;

/** A text input client's configuration; autofill, when set, holds its edit state as payload. */
public class EditingClient {
	public MethodChannelBridge autofill;
}
