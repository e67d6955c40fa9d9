package bridge;

import channels.MethodCall;
import engine.EngineMessenger;
import java.nio.ByteBuffer;
import messaging.MessageCodec;
import messaging.MessageHandler;
import messaging.MethodCallHandler;
import messaging.MethodCodec;
import results.MethodResult;

/**
 * A named channel on the engine's messenger. Kind 22 is a method channel, kind 21 a message
 * channel. With no handler set, a message is answered with null. As an autofill configuration,
 * payload holds the edit state.
 */
public class MethodChannelBridge implements EngineMessenger.Handler {
	public final int kind;
	public final MessageCodec codec;
	public Object handler;
	public Object payload;

	public MethodChannelBridge(EngineMessenger messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
		this.kind = kind;
		this.codec = codec;
		messenger.setMessageHandler(name, this);
	}

	public void setHandler(Object handler) {
		this.handler = handler;
	}

	@Override
	public void onMessage(ByteBuffer message, EngineMessenger.Reply reply) {
		if (handler == null) {
			reply.reply(null);
			return;
		}
		if (kind == 21) {
			((MessageHandler) handler).onMessage(codec.decodeMessage(message), new MethodCall(reply, codec));
			return;
		}
		MethodCodec methodCodec = (MethodCodec) codec;
		try {
			((MethodCallHandler) handler).handleMethodCall(methodCodec.decodeMethodCall(message), new MethodResult() {
				@Override
				public void success(Object result) {
					reply.reply(methodCodec.encodeSuccessEnvelope(result));
				}

				@Override
				public void error(String errorCode, String errorMessage, Object errorDetails) {
					reply.reply(methodCodec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
				}

				@Override
				public void notImplemented() {
					reply.reply(null);
				}
			});
		} catch (RuntimeException e) {
			// A failing handler is answered with an error, as the engine expects one answer.
			reply.reply(methodCodec.encodeErrorEnvelope("error", e.toString(), null));
		}
	}
}
