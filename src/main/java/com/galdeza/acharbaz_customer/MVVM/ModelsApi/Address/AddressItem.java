/*
 * Gson maps one address object onto these fields by the names in @SerializedName, so the JSON keys
 * lat and lng fill addressLat and addressLng. Renaming a Java field leaves the mapping intact,
 * while changing an annotation changes which key is read.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved address. Coordinates are numbers; a missing one reads as 0.0.
 */
public class AddressItem {

    /**
     * If the server sends a JSON number here, Gson still reads it as text.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("lat")
    private double addressLat;
    @Expose
    @SerializedName("lng")
    private double addressLng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(double addressLat) {
        this.addressLat = addressLat;
    }

    public double getAddressLng() {
        return addressLng;
    }

    public void setAddressLng(double addressLng) {
        this.addressLng = addressLng;
    }

}
