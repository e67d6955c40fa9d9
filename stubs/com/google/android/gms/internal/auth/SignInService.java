// Stand-in for the Play services sign-in service: keeps what a transaction carries and answers through its callback binder.
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SignInService extends Binder {
	private final String descriptor;
	public int code;
	public IBinder callback;
	public String request;

	public SignInService(String descriptor) {
		this.descriptor = descriptor;
	}

	/** Transaction 1 carries the callback then the request; 63 the request, the callback and a string. */
	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		data.enforceInterface(descriptor);
		this.code = code;
		if (code == 1) {
			callback = data.readStrongBinder();
		}
		request = data.readInt() == 0 ? null : data.readString();
		if (code != 1) {
			callback = data.readStrongBinder();
			data.readString();
		}
		reply.writeNoException();
		return true;
	}

	public void answer(Object value) throws RemoteException {
		Parcel data = Parcel.obtain();
		data.writeValue(value);
		callback.transact(1, data, null, IBinder.FLAG_ONEWAY);
		data.recycle();
	}
}
