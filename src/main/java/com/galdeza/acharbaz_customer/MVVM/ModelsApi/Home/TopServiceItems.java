/*
 * Describes one top service entry as six strings, a category id and name, a subcategory id and
 * name, a display name and an image, each filled by Gson from its JSON key.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of TopServices' "items". An empty or null subcat_id means the whole category.
 */
public class TopServiceItems {

    /**
     * The category id is text, not a number, so comparisons with other ids should use equals on
     * the strings.
     */
    @Expose
    @SerializedName("cat_id")
    private String catId;
    @Expose
    @SerializedName("cat_name")
    private String catName;
    /**
     * Since both null and "" carry the same meaning, a check must cover both, for example
     * TextUtils.isEmpty or a null test followed by isEmpty, rather than only one of them.
     */
    @Expose
    @SerializedName("subcat_id")
    private String subcatId;
    @Expose
    @SerializedName("subcat_name")
    private String subcatName;
    /**
     * Name is a separate key from cat_name and subcat_name; nothing here derives one from the
     * others.
     */
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Image is kept as the raw string from the reply.
     */
    @Expose
    @SerializedName("image")
    private String image;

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
