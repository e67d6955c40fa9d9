package authclient;

import android.os.IBinder;

/** A client connected to the sign-in service's binder. */
public class AuthClient extends com.google.android.gms.common.internal.a_2 {
	public AuthClient(IBinder service) {
		super(service);
	}

	@Override
	public Object getService() {
		return new AuthService(binder);
	}
}
