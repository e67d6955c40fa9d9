// Stand-in for Google Maps' latitude/longitude bounds value.
package com.google.android.gms.maps.model;

public record LatLngBounds(LatLng southwest, LatLng northeast) {
}
