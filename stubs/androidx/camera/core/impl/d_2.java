// Stand-in for a CameraX holder of one value.
package androidx.camera.core.impl;

public class d_2 {
	public final Object a;

	public d_2(Object value) {
		a = value;
	}
}
