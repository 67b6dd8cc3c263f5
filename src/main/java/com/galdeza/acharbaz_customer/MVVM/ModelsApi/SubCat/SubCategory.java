/*
 * Gson maps a subcategory object's id, name, icon and cat_name keys onto String fields, all
 * reachable through getters and setters.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subcategory. catName is filled in by the app when one is chosen.
 */
public class SubCategory {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * Null after parsing when the reply has no cat_name key. Since it is a serialized key, a value
     * set later is also written out if the object is turned back into JSON with Gson.
     */
    @Expose
    @SerializedName("cat_name")
    private String catName;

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

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

}
