package image;

/** An acquired image. */
public interface ImageProxy {
	void close();
}
