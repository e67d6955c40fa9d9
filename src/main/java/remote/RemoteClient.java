/*
 * An AuthClient whose getService wraps the binder in a RemoteService instead of an AuthService.
 */
package remote;

import android.os.IBinder;
import authclient.AuthClient;

public class RemoteClient extends AuthClient {
	public RemoteClient(IBinder service) {
		super(service);
	}

	@Override
	public Object getService() {
		return new RemoteService(binder);
	}
}
