/*
 * fromValue decodes an encoded mode name by position, and flags holds the View system UI
 * visibility bits that the mode applies.
 */
package channels;

import android.view.View;

/** Each mode with the system UI visibility flags it applies. */
public enum SystemUiMode {
	/**
	 * Hides both bars with no immersive flag.
	 */
	LEAN_BACK(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN),
	IMMERSIVE(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN),
	/**
	 * Differs from IMMERSIVE only in using the sticky immersive flag.
	 */
	IMMERSIVE_STICKY(
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN),
	/**
	 * Only layout flags are set, so the bars stay visible while content is laid out behind them.
	 */
	EDGE_TO_EDGE(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

	public final int flags;

	SystemUiMode(int flags) {
		this.flags = flags;
	}

	public static SystemUiMode fromValue(String encodedName) throws NoSuchFieldException {
		return MethodCall.fromValue(values(), encodedName, "SystemUiMode.leanBack", "SystemUiMode.immersive",
				"SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge");
	}
}
