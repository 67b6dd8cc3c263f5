/*
 * Gson maps a category object's id, name and icon keys onto Strings plus a result flag, so one
 * class serves both as a list entry and as a whole reply.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service category. Also the reply type of getCategory, hence "result".
 */
public class Cat {

    /**
     * For list entries without a result key this stays false, so it only means something when the
     * object is a whole reply.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
