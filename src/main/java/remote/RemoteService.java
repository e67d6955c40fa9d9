/*
 * An AuthService subclass, so it talks over the binder using AuthService's DESCRIPTOR.
 */
package remote;

import android.os.IBinder;
import authclient.AuthService;

public class RemoteService extends AuthService {
	public RemoteService(IBinder remote) {
		super(remote);
	}
}
