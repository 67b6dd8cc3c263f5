/*
 * Gson maps cat_id and message keys onto two Strings, with plain getters and setters.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category whose order needs the user to accept "message" first.
 */
public class CategoriesConfirmation {

    /**
     * A String, so compare it against category ids with equals, not ==.
     */
    @Expose
    @SerializedName("cat_id")
    private String cat_id;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
