// Stand-in for the Flutter embedding's platform plugin: applies system chrome settings to its activity's window.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import navigation.BackCallback;
import style.OverlayStyle;

public class h_2 {
	public final Activity a;
	public BackCallback c;
	/** The system UI visibility flags of the current overlays and mode. */
	public int d;
	/** The last system UI visibility reported by the window. */
	public int e;

	public h_2(Activity activity) {
		a = activity;
	}

	public void a(OverlayStyle style) {
		Window window = a.getWindow();
		if (style.statusBarColor != null) {
			window.setStatusBarColor(style.statusBarColor);
		}
		if (style.systemNavigationBarColor != null) {
			window.setNavigationBarColor(style.systemNavigationBarColor);
		}
		if (style.darkStatusBarIcons != null) {
			View decor = window.getDecorView();
			int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			decor.setSystemUiVisibility(style.darkStatusBarIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
		}
	}

	/** Re-applies the current overlays. */
	public void b() {
		a.getWindow().getDecorView().setSystemUiVisibility(d);
	}
}
