/*
 * Gson decodes an invoice: date, address, the serviceman's name, id and picture, a list of
 * category and subcategory pairs, and a nested FactorItemDetiles holding the priced rows and
 * totals under the "factor" key. The header fields are all text, so a numeric JSON id arrives as
 * its string. Nothing here links the services list to the priced rows; they are separate JSON
 * arrays.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The invoice of a service.
 */
public class FactorItem {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("serviceman")
    private String serviceman;
    @Expose
    @SerializedName("serviceman_id")
    private String servicemanId;
    @Expose
    @SerializedName("serviceman_pic")
    private String servicemanPic;
    /**
     * Each element is a FactorServiceItems name pair; null when the key is missing.
     */
    @Expose
    @SerializedName("services")
    private ArrayList<FactorServiceItems> arrayList_services;
    /**
     * The amounts live in this nested object, not on FactorItem itself; it is null when "factor"
     * is absent, so guard it before reading totals.
     */
    @Expose
    @SerializedName("factor")
    private FactorItemDetiles factorItemDetiles;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceman() {
        return serviceman;
    }

    public void setServiceman(String serviceman) {
        this.serviceman = serviceman;
    }

    public String getServicemanId() {
        return servicemanId;
    }

    public void setServicemanId(String servicemanId) {
        this.servicemanId = servicemanId;
    }

    public String getServicemanPic() {
        return servicemanPic;
    }

    public void setServicemanPic(String servicemanPic) {
        this.servicemanPic = servicemanPic;
    }

    public ArrayList<FactorServiceItems> getArrayList_services() {
        return arrayList_services;
    }

    public void setArrayList_services(ArrayList<FactorServiceItems> arrayList_services) {
        this.arrayList_services = arrayList_services;
    }

    public FactorItemDetiles getFactorItemDetiles() {
        return factorItemDetiles;
    }

    public void setFactorItemDetiles(FactorItemDetiles factorItemDetiles) {
        this.factorItemDetiles = factorItemDetiles;
    }

}
