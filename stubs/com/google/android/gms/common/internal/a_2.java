// Stand-in for Play services' client base: holds the binder of the service it is connected to.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class a_2 {
	public final IBinder binder;

	protected a_2(IBinder binder) {
		this.binder = binder;
	}

	public abstract Object getService();
}
