// Stand-in for the Flutter embedding's JSON method codec: a call is {"method", "args"}, an answer [result] or [code, message, details].
package y6;

import channels.MethodCall;
import java.nio.ByteBuffer;
import java.util.Arrays;
import messaging.MethodCodec;
import org.json.JSONObject;

public class k_2 extends j_2 implements MethodCodec {
	public static final k_2 a = new k_2();

	@Override
	public MethodCall decodeMethodCall(ByteBuffer call) {
		JSONObject json = (JSONObject) decodeMessage(call);
		Object args = json.opt("args");
		return new MethodCall(json.opt("method"), args == JSONObject.NULL ? null : args);
	}

	@Override
	public ByteBuffer encodeSuccessEnvelope(Object result) {
		return encodeMessage(Arrays.asList(result));
	}

	@Override
	public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
		return encodeMessage(Arrays.asList(errorCode, errorMessage, errorDetails));
	}
}
