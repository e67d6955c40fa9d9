/*
 * handleMethodCall gets a decoded call and answers it through the given MethodResult.
 */
package messaging;

import channels.MethodCall;
import results.MethodResult;

public interface MethodCallHandler {
	void handleMethodCall(MethodCall call, MethodResult result);
}
