/*
 * Holds the top-services section: a title and a list of TopServiceItems, read from the JSON keys
 * "title" and "items".
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopServices {

    @SerializedName("title")
    private String mTitle;

    public ArrayList<TopServiceItems> getItems() {
        return mTopServiceItems;
    }

    public void setItems(ArrayList<TopServiceItems> mTopServiceItems) {
        this.mTopServiceItems = mTopServiceItems;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * This field is declared after its accessors; Gson maps fields by their annotations, so the
     * position has no effect.
     */
    @SerializedName("items")
    private ArrayList<TopServiceItems> mTopServiceItems;

}
