package authclient;

import android.os.Binder;
import android.os.Parcel;
import tasks.TaskCompletion;

/** The binder the service answers through: the value it sends completes the task. */
public class AuthCallback extends Binder {
	public final int kind;
	public final TaskCompletion completion;

	public AuthCallback(int kind, TaskCompletion completion) {
		this.kind = kind;
		this.completion = completion;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		completion.result = data.readValue(getClass().getClassLoader());
		return true;
	}
}
