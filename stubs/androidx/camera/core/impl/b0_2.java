// Stand-in for CameraX's config interface: f gives an option's value.
package androidx.camera.core.impl;

public interface b0_2 {
	Object f(Object option);
}
