package com.galdeza.acharbaz_customer.MVVM.ModelsApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One answer of a dynamic section, sent inside RegisterTicket_bodyParameter. Checkbox answers
 * leave id and name empty and carry the pair in "multi_select".
 */
public class Items_selecetDynamicSection {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("multi_select")
    private ArrayList<Items> arrayListMultiSelect;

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

    public ArrayList<Items> getArrayListMultiSelect() {
        return arrayListMultiSelect;
    }

    public void setArrayListMultiSelect(ArrayList<Items> arrayListMultiSelect) {
        this.arrayListMultiSelect = arrayListMultiSelect;
    }

}
