// Stand-in for CameraX's image reader interface.
package androidx.camera.core.impl;

import android.view.Surface;
import image.ImageProxy;
import java.util.concurrent.Executor;

public interface m1_2 {
	ImageProxy acquireLatestImage();

	ImageProxy acquireNextImage();

	void setOnImageAvailableListener(o0_2 listener, Executor executor);

	void close();

	int getImageFormat();

	void clearOnImageAvailableListener();

	Surface getSurface();

	int getWidth();

	int getHeight();

	int getMaxImages();
}
