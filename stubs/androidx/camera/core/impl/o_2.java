// Stand-in for CameraX's config holder.
package androidx.camera.core.impl;

public interface o_2 {
	b0_2 getConfig();
}
