package messaging;

import channels.MethodCall;

/** Handles a message channel's message; reply.reply(x) answers it. */
public interface MessageHandler {
	void onMessage(Object message, MethodCall reply);
}
