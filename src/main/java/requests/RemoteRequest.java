/*
 * An AuthRequest subclass; it still writes only its name to a parcel.
 */
package requests;

import authclient.AuthRequest;

public class RemoteRequest extends AuthRequest {
	public RemoteRequest(String name) {
		super(name);
	}
}
