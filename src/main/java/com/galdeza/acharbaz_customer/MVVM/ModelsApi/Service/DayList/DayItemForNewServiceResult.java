/*
 * Wraps the booking-days reply: result flag, message and the day list under "data", each element a
 * DayItemForNewService carrying its own nested hours.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of days2: the days and hours a service can be booked for.
 */
public class DayItemForNewServiceResult {

    /**
     * Primitive boolean, so an absent key gives false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Days keep the order of the JSON array; the list is null if "data" is missing.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<DayItemForNewService> arrayList_day;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<DayItemForNewService> getArrayList_day() {
        return arrayList_day;
    }

    public void setArrayList_day(ArrayList<DayItemForNewService> arrayList_day) {
        this.arrayList_day = arrayList_day;
    }

}
