/*
 * Gson decodes one bookable day with its id, two text labels and the list of Hour ranges that
 * belong to that day, so a day and its hours arrive together in one object.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One bookable day: "day" is the week day name, "name" the date text.
 */
public class DayItemForNewService {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("day")
    private String day;
    /**
     * Null when the reply has no "hours" key; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("hours")
    private ArrayList<Hour> hours;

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ArrayList<Hour> getHours() {
        return hours;
    }

    public void setHours(ArrayList<Hour> hours) {
        this.hours = hours;
    }

}
