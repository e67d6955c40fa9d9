// Stand-in for Google Maps' latitude/longitude value.
package com.google.android.gms.maps.model;

public record LatLng(double latitude, double longitude) {
}
