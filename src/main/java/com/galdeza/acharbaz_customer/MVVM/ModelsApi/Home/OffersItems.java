/*
 * Describes one offer entry, with every value kept as a String mapped from a snake_case JSON key.
 * It holds category and subcategory ids and names, a display name, an icon reference and a
 * discount value.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.SerializedName;

public class OffersItems {

    /**
     * Ids are Strings, so comparing them needs equals, not ==, and any numeric use needs parsing
     * by the caller.
     */
    @SerializedName("cat_id")
    private String mCatId;
    @SerializedName("cat_name")
    private String mCatName;
    @SerializedName("subcat_id")
    private String mSubCatId;
    @SerializedName("subcat_name")
    private String mSubCatName;
    @SerializedName("name")
    private String mName;
    @SerializedName("icon")
    private String mIcone;
    /**
     * Read from "off" and kept as text, so no numeric format or range is enforced here.
     */
    @SerializedName("off")
    private String mOff;

    public String getmCatId() {
        return mCatId;
    }

    public void setmCatId(String mCatId) {
        this.mCatId = mCatId;
    }

    public String getmCatName() {
        return mCatName;
    }

    public void setmCatName(String mCatName) {
        this.mCatName = mCatName;
    }

    public String getmSubCatId() {
        return mSubCatId;
    }

    public void setmSubCatId(String mSubCatId) {
        this.mSubCatId = mSubCatId;
    }

    public String getmSubCatName() {
        return mSubCatName;
    }

    public void setmSubCatName(String mSubCatName) {
        this.mSubCatName = mSubCatName;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmIcone() {
        return mIcone;
    }

    public void setmIcone(String mIcone) {
        this.mIcone = mIcone;
    }

    public String getmOff() {
        return mOff;
    }

    public void setmOff(String mOff) {
        this.mOff = mOff;
    }

}
