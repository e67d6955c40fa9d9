// Stand-in for CameraX's options bundle: a config of option values.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class v0_2 implements b0_2 {
	public static final v0_2 R = new v0_2(new HashMap<>());
	protected final Map<Object, Object> options;

	protected v0_2(Map<Object, Object> options) {
		this.options = options;
	}

	/** A copy of config. */
	public static v0_2 a(v0_2 config) {
		return new v0_2(new HashMap<>(config.options));
	}

	/** The option's value; IllegalArgumentException when it is not set. */
	@Override
	public Object f(Object option) {
		if (!options.containsKey(option)) {
			throw new IllegalArgumentException("Option does not exist: " + option);
		}
		return options.get(option);
	}
}
