package authclient;

import android.os.Parcel;
import android.os.Parcelable;

/** A request for the sign-in service; it travels as its name. */
public class AuthRequest implements Parcelable {
	public final String name;

	public AuthRequest(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(name);
	}
}
