package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.util.Log;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/**
 * The constructor does the work: it drops the user's avatar from the image loader's memory and
 * disk caches. The avatar address stays the same after an upload, so without this the old picture
 * would keep showing in the circle image views.
 */
public class B_ClearCatchCircleImage {

    public B_ClearCatchCircleImage(Context context) {
        try {
            String url_avatar = UserInformation.Avatar;
            // Nothing to clear for an empty or "null" address.
            if (url_avatar == null || url_avatar.equals("") || url_avatar.equals("null"))
                return;

            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            }
            MemoryCacheUtils.removeFromCache(url_avatar, imageLoader.getMemoryCache());
            DiskCacheUtils.removeFromCache(url_avatar, imageLoader.getDiskCache());
        } catch (Exception e) {
            Log.e("Error_ClearCatchImage", String.valueOf(e.getMessage()));
        }
    }
}
