package bridge;

import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.o0_2;
import app.handlers.TaggedHandler;

/** Passes an image-available event on with the wrapping TaggedHandler as the reader. */
public class ImageAdapter implements o0_2 {
	public final TaggedHandler reader;
	public final int kind;
	public final o0_2 listener;

	public ImageAdapter(TaggedHandler reader, int kind, o0_2 listener) {
		this.reader = reader;
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public void onImageAvailable(m1_2 imageReader) {
		listener.onImageAvailable(reader);
	}
}
