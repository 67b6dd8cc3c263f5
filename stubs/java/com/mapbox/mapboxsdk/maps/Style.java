// Stand-in for the Mapbox Maps SDK's Style: the map style, known only by its URI (nothing is
// downloaded or drawn).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public class Style {
    private final String uri;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    public static class Builder {
        private String uri = "";

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getUri() {
            return uri;
        }
    }
}
