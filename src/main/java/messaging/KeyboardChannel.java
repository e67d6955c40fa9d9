/*
 * encode writes an optional envelope byte, then each value recursively through a big-endian
 * DataOutputStream. read takes a type byte, reads that value's data and recurses into lists and
 * maps. Reading matches writing only when the buffer keeps ByteBuffer's default big-endian order.
 * Messages carry no envelope, while answers start with 0 or 1. decodeMethodCall reads two values
 * in a row from one buffer.
 */
package messaging;

import channels.MethodCall;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CODEC is the standard method codec. Each value is a type byte and its data: null, true, false,
 * Integer, Long, Double, String, byte[], List and Map. A call is the method then the arguments; an
 * answer is 0 and the result, or 1 and the error code, message and details.
 */
public class KeyboardChannel implements MethodCodec {
	/**
	 * One shared instance serves all channels; the class has no instance fields, so sharing it is
	 * harmless.
	 */
	public static final KeyboardChannel CODEC = new KeyboardChannel();

	/**
	 * A negative envelope writes no leading byte, which is how encodeMessage omits it; 0 marks
	 * success and 1 marks error.
	 */
	private static ByteBuffer encode(int envelope, Object... values) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			if (envelope >= 0) {
				out.writeByte(envelope);
			}
			for (Object value : values) {
				write(out, value);
			}
		} catch (IOException e) {
			// The checked IOException is rethrown unchecked, so the codec methods need no throws
			// clause.
			throw new UncheckedIOException(e);
		}
		return ByteBuffer.wrap(bytes.toByteArray());
	}

	/**
	 * Type bytes: 0 null, 1 true, 2 false, 3 int, 4 long, 6 double, 7 UTF-8 string, 8 byte array,
	 * 12 list, 13 map. Example: Integer 5 encodes as 03 00 00 00 05.
	 */
	private static void write(DataOutputStream out, Object value) throws IOException {
		if (value == null) {
			out.writeByte(0);
		} else if (value instanceof Boolean) {
			// A Boolean is its type byte alone, with no data after it.
			out.writeByte((Boolean) value ? 1 : 2);
		} else if (value instanceof Integer) {
			out.writeByte(3);
			out.writeInt((Integer) value);
		} else if (value instanceof Long) {
			out.writeByte(4);
			out.writeLong((Long) value);
		} else if (value instanceof Double) {
			out.writeByte(6);
			out.writeDouble((Double) value);
		} else if (value instanceof String || value instanceof byte[]) {
			// The length written is the UTF-8 byte count, not the char count; "é" encodes as 07,
			// then length 2, then two bytes.
			byte[] data = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
			out.writeByte(value instanceof String ? 7 : 8);
			out.writeInt(data.length);
			out.write(data);
		} else if (value instanceof List) {
			// The size comes first, then each item written recursively, so nested lists and maps
			// round-trip.
			out.writeByte(12);
			out.writeInt(((List<?>) value).size());
			for (Object item : (List<?>) value) {
				write(out, item);
			}
		} else if (value instanceof Map) {
			// Entries follow the map's own iteration order, each key written before its value.
			out.writeByte(13);
			out.writeInt(((Map<?, ?>) value).size());
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				write(out, entry.getKey());
				write(out, entry.getValue());
			}
		} else {
			// Any other type, such as Float or Short, throws rather than being widened.
			throw new IllegalArgumentException("Unsupported value: " + value);
		}
	}

	/**
	 * Reads exactly one value and advances the buffer past it; a buffer that ends early throws
	 * BufferUnderflowException.
	 */
	private static Object read(ByteBuffer in) {
		byte type = in.get();
		switch (type) {
			case 0:
				return null;
			case 1:
			case 2:
				// Type bytes 1 and 2 both land here; the type byte alone decides true or false.
				return type == 1;
			case 3:
				return in.getInt();
			case 4:
				return in.getLong();
			case 6:
				return in.getDouble();
			case 7:
			case 8:
				{
					// The length comes from the buffer; a negative length makes new byte[] throw
					// NegativeArraySizeException.
					byte[] data = new byte[in.getInt()];
					in.get(data);
					return type == 7 ? new String(data, StandardCharsets.UTF_8) : data;
				}
			case 12:
				{
					int size = in.getInt();
					List<Object> list = new ArrayList<>(size);
					for (int i = 0; i < size; i++) {
						list.add(read(in));
					}
					return list;
				}
			case 13:
				{
					int size = in.getInt();
					Map<Object, Object> map = new HashMap<>();
					for (int i = 0; i < size; i++) {
						// Java evaluates arguments left to right, so the key is read before its
						// value; a repeated key keeps the later value.
						map.put(read(in), read(in));
					}
					return map;
				}
			default:
				// Any byte not handled above, such as 5 or 9, stops decoding with an exception.
				throw new IllegalArgumentException("Message corrupted: type " + type);
		}
	}

	@Override
	public ByteBuffer encodeMessage(Object message) {
		return encode(-1, message);
	}

	@Override
	public Object decodeMessage(ByteBuffer message) {
		// A null buffer decodes to null without reading anything.
		return message == null ? null : read(message);
	}

	@Override
	public MethodCall decodeMethodCall(ByteBuffer call) {
		// Arguments are evaluated left to right, so the method is read first and the arguments
		// second, from the same buffer.
		return new MethodCall(read(call), read(call));
	}

	@Override
	public ByteBuffer encodeSuccessEnvelope(Object result) {
		// Example: a success with a null result encodes as the two bytes 00 00.
		return encode(0, result);
	}

	@Override
	public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
		// The error code, message and details are written after the 1 as three separately typed
		// values.
		return encode(1, errorCode, errorMessage, errorDetails);
	}
}
