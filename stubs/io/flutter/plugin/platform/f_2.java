// Stand-in for the Flutter embedding's system UI visibility listener: reports each change to the platform plugin.
package io.flutter.plugin.platform;

import android.view.View;

public class f_2 implements View.OnSystemUiVisibilityChangeListener {
	private final h_2 plugin;

	public f_2(h_2 plugin, View view) {
		this.plugin = plugin;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		plugin.e = visibility;
	}
}
