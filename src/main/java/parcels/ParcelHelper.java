package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
	public static final int FLAGS = 0;

	/** Writes 0 for null, else 1 and the value. */
	public static void writeParcelable(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
			return;
		}
		parcel.writeInt(1);
		value.writeToParcel(parcel, FLAGS);
	}
}
