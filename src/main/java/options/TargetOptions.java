/*
 * Constant option keys for a camera target's class and for its name.
 */
package options;

public final class TargetOptions {
	public static final String TARGET_CLASS = "camerax.core.target.class";
	public static final String TARGET_NAME = "camerax.core.target.name";
}
