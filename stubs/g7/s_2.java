// Stand-in for the Google Maps plugin's ground overlay options sink.
package g7;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface s_2 {
	void C(float bearing);

	void B(b4.c_2 descriptor);

	void z(LatLngBounds bounds);

	void q(float transparency);

	void a(float zIndex);

	void e(float anchorU, float anchorV);

	void m(boolean clickable);

	void setVisible(boolean visible);

	void p(LatLng position, Float width, Float height);
}
