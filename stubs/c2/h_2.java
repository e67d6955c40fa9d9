// Stand-in for the Flutter embedding's navigation channel handler: every call is answered with null.
package c2;

import channels.MethodCall;
import messaging.MethodCallHandler;
import results.MethodResult;

public class h_2 implements MethodCallHandler {
	@Override
	public void handleMethodCall(MethodCall call, MethodResult result) {
		result.success(null);
	}
}
