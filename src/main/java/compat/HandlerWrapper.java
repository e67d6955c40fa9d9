/*
 * Holds an android.os.Handler in a final field so it can be passed around as one object.
 */
package compat;

import android.os.Handler;

public class HandlerWrapper {
	public final Handler handler;

	public HandlerWrapper(Handler handler) {
		this.handler = handler;
	}
}
