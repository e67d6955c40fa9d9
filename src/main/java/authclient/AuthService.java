package authclient;

import android.os.IBinder;

/** The sign-in service's interface over its binder. */
public class AuthService extends com.google.android.gms.internal.auth.a_2 {
	public static final String DESCRIPTOR = "authclient.AuthService";

	public AuthService(IBinder remote) {
		super(remote, DESCRIPTOR);
	}
}
