/*
 * Holds the offers section of the home payload: a title and a list of OffersItems, read from the
 * JSON keys "title" and "list". The list stays null if "list" is absent.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Offers {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("list")
    private ArrayList<OffersItems> mList;

    public ArrayList<OffersItems> getmList() {
        return mList;
    }

    public void setmList(ArrayList<OffersItems> mList) {
        this.mList = mList;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
