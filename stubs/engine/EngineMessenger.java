// Stand-in for the Flutter engine's binary messenger; the Dart side (a run or a test) sends through it.
package engine;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class EngineMessenger {
	public interface Handler {
		void onMessage(ByteBuffer message, Reply reply);
	}

	public interface Reply {
		void reply(ByteBuffer reply);
	}

	public final Map<String, Handler> handlers = new HashMap<>();

	public void setMessageHandler(String channel, Handler handler) {
		handlers.put(channel, handler);
	}

	/** Delivers an encoded message to the channel's handler; reply gets the encoded answer, null when none. */
	public void send(String channel, ByteBuffer message, Reply reply) {
		Handler handler = handlers.get(channel);
		if (handler == null) {
			reply.reply(null);
		} else {
			handler.onMessage(message, reply);
		}
	}
}
