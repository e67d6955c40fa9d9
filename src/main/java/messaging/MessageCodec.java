package messaging;

import java.nio.ByteBuffer;

/** Turns a message into the bytes sent over a channel and back. */
public interface MessageCodec {
	ByteBuffer encodeMessage(Object message);

	Object decodeMessage(ByteBuffer message);
}
