// Stand-in for Google Maps' bitmap descriptor: the image an overlay shows.
package b4;

import android.graphics.Bitmap;

public class c_2 {
	public final Bitmap a;

	public c_2(Bitmap bitmap) {
		a = bitmap;
	}
}
