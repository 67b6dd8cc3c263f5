/*
 * Holds one answered question from the dynamic form as an item key, type, title and the chosen
 * options as a list of Items; the SerializedName tags give Gson "options" as the JSON key of that
 * list.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An answered dynamic option of the new-service form, kept for the final confirm page. Built by the app.
 */
public class DynamicOptions_NewService {

    @Expose
    @SerializedName("item")
    private String item;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Starts empty so options can be added through the getter right after construction;
     * setArrayList_option replaces the list object rather than copying it.
     */
    @Expose
    @SerializedName("options")
    private ArrayList<Items> arrayList_option = new ArrayList<>();

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Items> getArrayList_option() {
        return arrayList_option;
    }

    public void setArrayList_option(ArrayList<Items> arrayList_option) {
        this.arrayList_option = arrayList_option;
    }

}
