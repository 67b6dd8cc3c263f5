/*
 * Gson maps the "id" and "name" keys of one time range onto two text fields, nested in the hours
 * list of DayItemForNewService.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bookable time range of a day.
 */
public class Hour {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Label text, kept exactly as sent.
     */
    @Expose
    @SerializedName("name")
    private String name;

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

}
