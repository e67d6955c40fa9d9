package messaging;

import channels.MethodCall;
import java.nio.ByteBuffer;

/** A method channel's codec: decodes a call and encodes the answer's envelope. */
public interface MethodCodec extends MessageCodec {
	MethodCall decodeMethodCall(ByteBuffer call);

	ByteBuffer encodeSuccessEnvelope(Object result);

	ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);
}
