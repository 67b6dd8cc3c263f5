// Stand-in for the Mapbox annotation plugin's SymbolManager; the app only keeps a field of this type.
package com.mapbox.mapboxsdk.plugins.annotation;

public class SymbolManager {
}
