/*
 * Carries a banner read from JSON as two Strings: an image reference under "image" and a link
 * under "url".
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertisementBanner {
    /**
     * The capitalized field name does not affect the JSON, since the annotation fixes the key as
     * lowercase "image".
     */
    @SerializedName("image")
    @Expose
    private String Image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
