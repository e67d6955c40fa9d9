// Stand-in for the Flutter embedding's accessibility bridge over its view.
package io.flutter.view;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public class l_2 {
	public final View a;

	public l_2(View view) {
		a = view;
	}

	/** An event of eventType for the virtual view virtualId. */
	public AccessibilityEvent e(int virtualId, int eventType) {
		AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
		event.setPackageName(a.getContext().getPackageName());
		event.setSource(a, virtualId);
		return event;
	}

	/** Sends the event when accessibility is on. */
	public void i(AccessibilityEvent event) {
		AccessibilityManager manager = (AccessibilityManager) a.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
		if (manager.isEnabled() && a.getParent() != null) {
			a.getParent().requestSendAccessibilityEvent(a, event);
		}
	}

	public void h(int nodeId, int eventType) {
		i(e(nodeId, eventType));
	}
}
