// Stand-in for the Flutter embedding's keyboard channel handler.
package l4;

import app.messaging.MultiTypeHandler;
import channels.MethodCall;
import java.util.HashMap;
import messaging.MethodCallHandler;
import results.MethodResult;

public class d_2 implements MethodCallHandler {
	private final MultiTypeHandler keyboard;

	public d_2(MultiTypeHandler keyboard) {
		this.keyboard = keyboard;
	}

	/** getKeyboardState answers the pressed keys the keyboard channel holds, empty when none. */
	@Override
	public void handleMethodCall(MethodCall call, MethodResult result) {
		if (!"getKeyboardState".equals(call.method)) {
			result.notImplemented();
			return;
		}
		Object pressed = keyboard.getPayload();
		result.success(pressed == null ? new HashMap<>() : pressed);
	}
}
