// Stand-in for CameraX's image-available listener.
package androidx.camera.core.impl;

public interface o0_2 {
	void onImageAvailable(m1_2 reader);
}
