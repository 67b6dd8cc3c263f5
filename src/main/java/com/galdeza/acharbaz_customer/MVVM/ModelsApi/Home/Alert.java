/*
 * Holds one alert read from JSON as a type String and a message String; Home keeps a list of
 * these. The accessors carry an "m" prefix though the fields do not.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Alert {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("message")
    private String message;

    public String getmType() {
        return type;
    }

    public void setmType(String type) {
        this.type = type;
    }

    public String getmMessage() {
        return message;
    }

    public void setmMessage(String message) {
        this.message = message;
    }

}
