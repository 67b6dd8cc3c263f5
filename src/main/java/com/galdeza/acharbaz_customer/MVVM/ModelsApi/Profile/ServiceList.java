package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Spending per service, shown in the profile chart. "cost" must be a plain integer text.
 */
public class ServiceList {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("cost")
    private String cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

}
