// Stand-in for Play services' binder proxy base: sends parcels that start with the interface token.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
	public final IBinder d;
	public final String e;

	public a_2(IBinder remote, String descriptor) {
		d = remote;
		e = descriptor;
	}

	public Parcel g() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(e);
		return data;
	}

	/** Sends data as transaction code and waits for the reply. */
	public void c(Parcel data, int code) {
		transact(data, code, 0);
	}

	/** Sends data as one-way transaction code. */
	public void i(Parcel data, int code) {
		transact(data, code, IBinder.FLAG_ONEWAY);
	}

	private void transact(Parcel data, int code, int flags) {
		Parcel reply = Parcel.obtain();
		try {
			d.transact(code, data, reply, flags);
			reply.readException();
		} catch (RemoteException ex) {
			throw new IllegalStateException(ex);
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
