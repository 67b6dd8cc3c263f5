/*
 * Gson reads the get_cities1 reply into this object, turning the data array into City objects next
 * to the top-level result and message.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.City;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_cities1: the cities of one province.
 */
public class CityResult {

    /**
     * A missing result reads as false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is absent, so callers check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<City> arrayList_city;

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

    public List<City> getArrayList_city() {
        return arrayList_city;
    }

    public void setArrayList_city(List<City> arrayList_city) {
        this.arrayList_city = arrayList_city;
    }

}
