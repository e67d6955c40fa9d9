// Stand-in for CameraX's use-case config builder.
package androidx.camera.core.impl;

public interface p0_2 {
	s0_2 getMutableConfig();

	n1_2 getUseCaseConfig();
}
