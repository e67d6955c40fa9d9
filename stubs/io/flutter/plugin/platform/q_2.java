// Stand-in for the Flutter embedding's platform channel plugin: clipboard, system UI and haptics for its activity.
package io.flutter.plugin.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import channels.ClipboardFormat;
import channels.HapticFeedbackType;
import channels.SystemUiMode;
import java.util.ArrayList;

public class q_2 {
	public final h_2 Q;

	public q_2(h_2 plugin) {
		Q = plugin;
	}

	/** The clipboard's text, or null when it holds none. */
	public CharSequence c(ClipboardFormat format) {
		ClipData clip = ((ClipboardManager) Q.a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(Q.a);
	}

	/** Shows only the listed overlays, each given as the flag that hides it. */
	public void g(ArrayList overlays) {
		int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		for (Object overlay : overlays) {
			flags &= ~(Integer) overlay;
		}
		Q.d = flags;
		Q.b();
	}

	public void i(SystemUiMode mode) {
		Q.d = mode.flags;
		Q.b();
	}

	public void j(HapticFeedbackType type) {
		Q.a.getWindow().getDecorView().performHapticFeedback(type.feedbackConstant);
	}
}
