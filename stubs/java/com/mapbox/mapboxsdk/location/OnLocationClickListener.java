// Stand-in for the Mapbox Maps SDK's OnLocationClickListener: a tap on the user's location puck.
package com.mapbox.mapboxsdk.location;

public interface OnLocationClickListener {
    void onLocationComponentClick();
}
