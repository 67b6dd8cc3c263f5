// Stand-in for the legacy Google Places API's Place: one place and where it is.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
