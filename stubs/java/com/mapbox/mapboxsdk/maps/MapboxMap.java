// Stand-in for the Mapbox Maps SDK's MapboxMap (the real one renders with native code): keeps the
// camera position and the location component. A camera change takes effect at once and the idle
// listeners are then called from the main looper; a style "loads" on the next main-looper turn.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationComponent locationComponent;
    private final List<OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<OnCameraIdleListener>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    public MapboxMap(Context context) {
        locationComponent = new LocationComponent(context);
    }

    public void setStyle(final Style.Builder builder, final Style.OnStyleLoaded callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStyleLoaded(new Style(builder.getUri()));
                }
            }
        });
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once; durationMs is not waited for. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        cameraPosition = update.getCameraPosition(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnCameraIdleListener l : idleListeners) {
                    l.onCameraIdle();
                }
            }
        });
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    /** Drops pending callbacks; used when the map view is destroyed. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        idleListeners.clear();
    }
}
