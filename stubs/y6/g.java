// Stand-in for the Flutter embedding's event sink, handed to a stream handler by its event channel.
package y6;

public interface g {
	void success(Object event);
}
