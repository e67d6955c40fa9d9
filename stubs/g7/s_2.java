// Stand-in for the Google Maps plugin's ground overlay options sink.
package g7;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface s_2 {
	void setBearing(float bearing);

	void setImage(b4.c_2 descriptor);

	void setPositionFromBounds(LatLngBounds bounds);

	void setTransparency(float transparency);

	void a(float zIndex);

	void setAnchor(float anchorU, float anchorV);

	void setDraggable(boolean draggable);

	void setVisible(boolean visible);

	void setPosition(LatLng position, Float width, Float height);
}
