// Stand-in for the Mapbox Maps SDK's LocationComponentOptions: how the location puck looks.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public class LocationComponentOptions {
    private final int foregroundDrawable;

    private LocationComponentOptions(int foregroundDrawable) {
        this.foregroundDrawable = foregroundDrawable;
    }

    public int foregroundDrawable() {
        return foregroundDrawable;
    }

    /**
     * Ignores the context here; the SDK's builder loads its defaults from the context's location
     * component style.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int foregroundDrawable = 0;

        public Builder foregroundDrawable(int drawableRes) {
            this.foregroundDrawable = drawableRes;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(foregroundDrawable);
        }
    }
}
