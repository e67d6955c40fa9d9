// Stand-in for CameraX's mutable options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public class s0_2 extends v0_2 {
	public s0_2() {
		super(new HashMap<>());
	}

	public void n(Object option, Object value) {
		options.put(option, value);
	}
}
