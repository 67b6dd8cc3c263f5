/*
 * Starts an asynchronous load of an image URL into an AppCompatImageView through the shared
 * Universal Image Loader singleton. The constructor stores the view, URL, context and cache flag,
 * then calls SetImageOrginal. That method skips blank or "null" URLs, sets the loader up with
 * defaults if it is not set up yet, builds display options and passes the request to displayImage.
 * Errors are logged or printed rather than thrown, so callers never see them.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class B_SetImage {
    AppCompatImageView AppCompatImageView_image;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;
    ImageLoadingListener animateFirstListener;
    String url_avatar;

    Context context;
    boolean catchImage;
    public B_SetImage(AppCompatImageView appCompatImageView_image, String url_avatar, Context context, boolean catchImage) {
        try {
            this.url_avatar = url_avatar;
            AppCompatImageView_image = appCompatImageView_image;
            this.context = context;
            this.catchImage = catchImage;
            SetImageOrginal();
        } catch (NullPointerException e) {
            Log.e("Error_On_CircleImage", "NullPointerException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Error_On_CircleImage", e.getMessage());
        }
    }



    private void SetImageOrginal() {

        try {
            // A null URL throws on the first equals and lands in the catch below. Empty text or
            // the word "null" skips loading, so the view keeps its current image.
            if (!url_avatar.equals("") && !url_avatar.isEmpty() && !String.valueOf(url_avatar).equals("null")) {
                Log.i("url_avatar",url_avatar);

                //**************** actImageLoader ***************//
                if (!imageLoader.isInited()) {
                    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                }

                //********* catchImages **********//
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(catchImage)
                        .cacheOnDisk(catchImage)
                        .build();

                //******** Animation ************//
                animateFirstListener = new AnimateFirstDisplayListener();

                //*********** setImage ***********//
                imageLoader.displayImage(url_avatar, AppCompatImageView_image, options, animateFirstListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
