// Stand-in for Google Maps' ground overlay options.
package b4;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class l_2 {
	/** Image. */
	public c_2 P;
	/** Position, width, height (-1 when not given), bearing, z-index. */
	public LatLng Q;
	public float R, S, U, V;
	/** Bounds. */
	public LatLngBounds T;
	/** Visible, transparency, anchor u and v, clickable. */
	public boolean W;
	public float X, Y, Z;
	public boolean a0;
}
