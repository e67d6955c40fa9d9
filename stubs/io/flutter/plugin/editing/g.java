// Stand-in for the Flutter embedding's editable text, which tells its listeners of changes.
package io.flutter.plugin.editing;

import android.text.SpannableStringBuilder;
import android.view.View;
import channels.EditingState;
import java.util.ArrayList;

public class g extends SpannableStringBuilder {
	public final ArrayList<Object> listeners = new ArrayList<>();

	public g(EditingState state, View view) {
		super(state == null ? "" : state.text);
	}

	public void a(Object listener) {
		listeners.add(listener);
	}

	public void e(Object listener) {
		listeners.remove(listener);
	}

	/** Replaces the content with the state's text. */
	public void f(EditingState state) {
		replace(0, length(), state.text);
	}
}
