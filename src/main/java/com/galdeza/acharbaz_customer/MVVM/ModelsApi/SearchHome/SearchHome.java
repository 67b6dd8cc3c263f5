/*
 * Gson fills one search hit with a display name, the category and subcategory it belongs to as id
 * and name pairs, and an optional link. Ids stay text, so "7" and "07" are different values when
 * compared.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search hit. A non-empty "url" is opened instead of starting a new service.
 */
public class SearchHome {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Category and subcategory each come as an id key and a name key, read independently of each
     * other.
     */
    @Expose
    @SerializedName("cat_id")
    private String catId;
    @Expose
    @SerializedName("cat_name")
    private String catName;
    @Expose
    @SerializedName("subcat_id")
    private String subcatId;
    @Expose
    @SerializedName("subcat_name")
    private String subcatName;
    /**
     * Null when the key is absent, which is distinct from an empty string, so an emptiness test on
     * it needs a null check first.
     */
    @Expose
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getSubcatId() {
        return subcatId;
    }

    public void setSubcatId(String subcatId) {
        this.subcatId = subcatId;
    }

    public String getSubcatName() {
        return subcatName;
    }

    public void setSubcatName(String subcatName) {
        this.subcatName = subcatName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
