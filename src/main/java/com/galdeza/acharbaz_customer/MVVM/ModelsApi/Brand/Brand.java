/*
 * One brand from the brands1 reply, filled by Gson from the id, name and image keys; any key
 * missing from the JSON leaves its field null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Plain text as sent by the server; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
