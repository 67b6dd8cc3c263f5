/*
 * Holds one place from a map search as five strings, name, address, latitude, longitude and place
 * id, mapped from JSON keys by @SerializedName.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the map search list. Coordinates are numeric text; "lag" is the longitude.
 */
public class LocationSearchItem {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Using the coordinate needs Double.parseDouble, which throws NullPointerException on null and
     * NumberFormatException on empty text; for example "35.7" parses to 35.7.
     */
    @Expose
    @SerializedName("lat")
    private String lat;
    @Expose
    @SerializedName("lng")
    private String lag;
    /**
     * The place id is kept as the raw string from the reply.
     */
    @Expose
    @SerializedName("place_id")
    private String placeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLag() {
        return lag;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

}
