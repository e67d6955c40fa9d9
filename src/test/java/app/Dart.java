package app;

import app.messaging.MultiTypeHandler;
import engine.EngineMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import messaging.MessageCodec;
import org.json.JSONArray;
import org.json.JSONObject;

/** The Dart side of the engine stand-in: encodes a call, sends it and decodes each answer. */
public final class Dart {
	/** Sends method(args) on channel; each answer is added as [result], [code, message, details], or null for not implemented. */
	public static List<List<Object>> call(EngineMessenger messenger, String channel, MessageCodec codec, String method, Object args) {
		ByteBuffer call;
		if (codec instanceof y6.j_2) {
			call = codec.encodeMessage(Map.of("method", method, "args", args == null ? JSONObject.NULL : args));
		} else {
			ByteBuffer name = codec.encodeMessage(method), arguments = codec.encodeMessage(args);
			call = ByteBuffer.allocate(name.remaining() + arguments.remaining()).put(name).put(arguments);
			call.flip();
		}
		List<List<Object>> answers = new ArrayList<>();
		messenger.send(channel, call, reply -> answers.add(decode(codec, reply)));
		return answers;
	}

	private static List<Object> decode(MessageCodec codec, ByteBuffer reply) {
		if (reply == null) {
			return null;
		}
		if (codec instanceof y6.j_2) {
			List<Object> values = MultiTypeHandler.toList((JSONArray) codec.decodeMessage(reply));
			values.replaceAll(value -> value == JSONObject.NULL ? null : value);
			return values;
		}
		List<Object> values = new ArrayList<>();
		reply.get();
		while (reply.hasRemaining()) {
			values.add(codec.decodeMessage(reply));
		}
		return values;
	}
}
