/*
 * Implements n1_2 by holding the given v0_2 config, unchanged, in a final field.
 */
package camera;

import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.v0_2;

public class TargetConfig implements n1_2 {
	public final v0_2 config;

	public TargetConfig(v0_2 config) {
		this.config = config;
	}
}
