// Stand-in for the Flutter embedding's JSON message codec: a message is its JSON text in UTF-8.
package y6;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import messaging.MessageCodec;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class j_2 implements MessageCodec {
	public static final j_2 a = new j_2();

	@Override
	public ByteBuffer encodeMessage(Object message) {
		// A null message encodes to the bytes of "null" here; Flutter's codec returns null
		// instead.
		Object json = JSONObject.wrap(message);
		String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
		return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public Object decodeMessage(ByteBuffer message) {
		if (message == null) {
			return null;
		}
		byte[] bytes = new byte[message.remaining()];
		message.get(bytes);
		try {
			return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
		} catch (JSONException e) {
			throw new IllegalArgumentException("Invalid JSON", e);
		}
	}
}
