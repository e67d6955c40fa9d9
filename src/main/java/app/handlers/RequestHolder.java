/*
 * Has two roles, chosen by constructor. With no reader, the caller sets matrix, bounds and
 * isAffine, and each addPoint call widens bounds by one transformed point. With an ImageReader, it
 * implements m1_2 by forwarding each call to the reader and wrapping each acquired Image as an
 * ImageProxy.
 */
package app.handlers;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import androidx.camera.core.impl.m1_2;
import androidx.camera.core.impl.o0_2;
import image.ImageProxy;
import java.util.concurrent.Executor;

/**
 * As bounds, maps points through the column-major 4x4 matrix and widens bounds {minX, maxX, minY,
 * maxY}. As an image reader, wraps an ImageReader.
 */
public class RequestHolder implements m1_2 {
	/**
	 * When false, addPoint divides x and y by the projected w, giving a perspective transform.
	 */
	public boolean isAffine;
	/**
	 * Must hold at least 16 entries before addPoint runs; entry 12 is the x translation and entry
	 * 13 the y translation.
	 */
	public double[] matrix;
	/**
	 * Updated in place. Seeding the min slots with positive infinity and the max slots with
	 * negative infinity lets the first point set all four values.
	 */
	public double[] bounds;
	/**
	 * Null when the no-argument constructor is used; only the image-reader role reads it.
	 */
	public final ImageReader reader;

	public RequestHolder() {
		this(null);
	}

	public RequestHolder(ImageReader reader) {
		this.reader = reader;
	}

	/**
	 * Treats the point as (x, y, 0, 1), so entries 2, 6, 10 and 14 are never read. Example:
	 * identity with matrix[12]=2 maps (1,1) to (3,1); with isAffine false and matrix[15]=2, w is 2
	 * and the point becomes (1.5,0.5).
	 */
	public void addPoint(double x, double y) {
		double tx = matrix[0] * x + matrix[4] * y + matrix[12];
		double ty = matrix[1] * x + matrix[5] * y + matrix[13];
		if (!isAffine) {
			double w = matrix[3] * x + matrix[7] * y + matrix[15];
			tx /= w;
			ty /= w;
		}
		bounds[0] = Math.min(bounds[0], tx);
		bounds[1] = Math.max(bounds[1], tx);
		bounds[2] = Math.min(bounds[2], ty);
		bounds[3] = Math.max(bounds[3], ty);
	}

	private static ImageProxy proxy(Image image) {
		// A null Image, as when none is ready, stays null; otherwise the proxy's close closes that
		// Image.
		return image == null ? null : image::close;
	}

	@Override
	public ImageProxy acquireLatestImage() {
		return proxy(reader.acquireLatestImage());
	}

	@Override
	public ImageProxy acquireNextImage() {
		return proxy(reader.acquireNextImage());
	}

	@Override
	public void setOnImageAvailableListener(o0_2 listener, Executor executor) {
		// The reader callback hops onto executor and reports this wrapper, not the raw
		// ImageReader, as the source.
		reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
	}

	@Override
	public void clearOnImageAvailableListener() {
		reader.setOnImageAvailableListener(null, null);
	}

	@Override
	public void close() {
		reader.close();
	}

	@Override
	public int getImageFormat() {
		return reader.getImageFormat();
	}

	@Override
	public Surface getSurface() {
		return reader.getSurface();
	}

	@Override
	public int getWidth() {
		return reader.getWidth();
	}

	@Override
	public int getHeight() {
		return reader.getHeight();
	}

	@Override
	public int getMaxImages() {
		return reader.getMaxImages();
	}
}
