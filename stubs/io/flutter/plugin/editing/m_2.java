// Stand-in for the Flutter embedding's text input plugin state over its view.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import channels.EditingClient;
import channels.EditingState;

public class m_2 {
	public final View a;
	public final InputMethodManager b;
	public l_2 e = new l_2(k_2.FRAMEWORK_CLIENT, 0);
	public EditingClient f;
	public g h;
	public boolean i;
	/** The autofill settings of the current client. */
	public Object j;
	public Rect m;
	public EditingState o;
	public boolean p;

	public m_2(View view) {
		a = view;
		b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		h = new g(null, view);
	}

	/** Tears the current client down. */
	public void d() {
		f = null;
		j = null;
		o = null;
	}

	/** Takes the client's autofill settings. */
	public void e(EditingClient client) {
		j = client.autofill;
	}
}
