// Stand-in for the SvgLoader library: nothing is downloaded; load() puts the placeholder image on
// the view (or the error image when the address is empty).
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.widget.ImageView;

public class SvgLoader {
    private int placeHolderLoading = 0;
    private int placeHolderError = 0;

    private SvgLoader() {
    }

    /** A new loader for each request chain. */
    public static SvgLoader pluck() {
        return new SvgLoader();
    }

    public SvgLoader with(Activity activity) {
        return this;
    }

    public SvgLoader setPlaceHolder(int loading, int error) {
        this.placeHolderLoading = loading;
        this.placeHolderError = error;
        return this;
    }

    public void load(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int res = (url == null || url.trim().isEmpty()) ? placeHolderError : placeHolderLoading;
        if (res != 0) {
            imageView.setImageResource(res);
        }
    }
}
