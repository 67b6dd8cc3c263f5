/*
 * Fades each image in over 900 ms the first time its URI finishes loading, using Universal Image
 * Loader's fade helper. The static synchronized list of shown URIs is shared by every listener
 * instance, so later loads of the same URI appear without animation.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

    static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap does nothing and records nothing, so a later successful load of that URI
        // still fades in.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 900);
                displayedImages.add(imageUri);
            }
        }
    }
}
