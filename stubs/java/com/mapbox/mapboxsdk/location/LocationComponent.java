// Stand-in for the Mapbox Maps SDK's LocationComponent: keeps the user's location for the map.
// Locations come from forceLocationUpdate; before any, it reports the last known location of
// android's LocationManager. Nothing is drawn.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.location.modes.CameraMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationComponent {
    private final Context context;
    private LocationComponentActivationOptions activationOptions;
    private boolean enabled = false;
    private int cameraMode = CameraMode.NONE;
    private Location lastLocation;
    private final List<OnLocationClickListener> clickListeners =
            new CopyOnWriteArrayList<OnLocationClickListener>();

    public LocationComponent(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.activationOptions = options;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void addOnLocationClickListener(OnLocationClickListener listener) {
        clickListeners.add(listener);
    }

    /** Sets the user's location from outside, for a component without its own location engine. */
    public void forceLocationUpdate(Location location) {
        if (location != null) {
            lastLocation = new Location(location);
        }
    }

    public Location getLastKnownLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // no location permission: nothing to report
            }
        }
        return best;
    }
}
