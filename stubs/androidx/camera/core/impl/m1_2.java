// Stand-in for CameraX's image reader interface.
package androidx.camera.core.impl;

import android.view.Surface;
import image.ImageProxy;
import java.util.concurrent.Executor;

public interface m1_2 {
	ImageProxy acquireLatestImage();

	/** The next image. */
	ImageProxy l();

	/** Sets the image-available listener, run on executor. */
	void o(o0_2 listener, Executor executor);

	void close();

	/** The image format. */
	int d();

	/** Clears the listener. */
	void f();

	Surface getSurface();

	int getWidth();

	int getHeight();

	/** The most images held at once. */
	int i();
}
