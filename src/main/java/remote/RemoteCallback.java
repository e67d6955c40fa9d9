/*
 * An AuthCallback subclass that adds nothing, so the value read from the parcel still completes
 * the task.
 */
package remote;

import authclient.AuthCallback;
import tasks.TaskCompletion;

public class RemoteCallback extends AuthCallback {
	public RemoteCallback(int kind, TaskCompletion completion) {
		super(kind, completion);
	}
}
