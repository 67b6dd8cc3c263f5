/*
 * Gson decodes the profile summary: four counters and a cost total as text, plus a list of
 * per-service spending entries of type ServiceList. Because the fields are String, Gson keeps a
 * JSON number as its text, for example 12000 becomes "12000", and callers parse it themselves.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Profile summary. "amount_cost" must be a plain integer text.
 */
public class CustomerInfo {

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("tickets")
    private String tickets;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("currentjobs")
    private String currentjobs;
    /**
     * Any separators or decimals in the JSON text reach the caller unchanged, since no parsing
     * happens in this class.
     */
    @Expose
    @SerializedName("amount_cost")
    private String amountCost;
    /**
     * Decoded element by element into ServiceList in the reply's order; null when the key is
     * absent.
     */
    @Expose
    @SerializedName("service_list")
    private ArrayList<ServiceList> serviceList;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCurrentjobs() {
        return currentjobs;
    }

    public void setCurrentjobs(String currentjobs) {
        this.currentjobs = currentjobs;
    }

    public String getAmountCost() {
        return amountCost;
    }

    public void setAmountCost(String amountCost) {
        this.amountCost = amountCost;
    }

    public ArrayList<ServiceList> getServiceList() {
        return serviceList;
    }

    public void setServiceList(ArrayList<ServiceList> serviceList) {
        this.serviceList = serviceList;
    }

}
