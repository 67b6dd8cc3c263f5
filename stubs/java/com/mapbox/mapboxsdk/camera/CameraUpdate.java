// Stand-in for the Mapbox Maps SDK's CameraUpdate: a camera change to apply to a map.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    /** The position the map's camera ends at when this update is applied. */
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
