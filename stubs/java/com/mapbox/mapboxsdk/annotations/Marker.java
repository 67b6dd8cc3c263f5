// Stand-in for the Mapbox Maps SDK's Marker annotation; the app only keeps a field of this type.
package com.mapbox.mapboxsdk.annotations;

public class Marker {
}
