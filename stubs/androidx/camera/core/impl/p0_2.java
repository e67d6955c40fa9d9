// Stand-in for CameraX's use-case config builder: h is the mutable bundle, k the config made from it.
package androidx.camera.core.impl;

public interface p0_2 {
	s0_2 h();

	n1_2 k();
}
