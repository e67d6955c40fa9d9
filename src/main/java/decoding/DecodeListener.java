package decoding;

import android.graphics.ImageDecoder;
import app.handlers.TaggedHandler;

/** Asks for a software bitmap, so the decoded pixels can be read. */
public class DecodeListener implements ImageDecoder.OnHeaderDecodedListener {
	public final TaggedHandler handler;

	public DecodeListener(TaggedHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
		decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
	}
}
