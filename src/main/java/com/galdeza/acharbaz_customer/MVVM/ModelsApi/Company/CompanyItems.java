/*
 * One company from get_companies1, filled by Gson from snake_case JSON keys that @SerializedName
 * maps onto camelCase fields. Apart from id, name and owner, the fields hold the company's
 * registration and contact details as plain strings. Any key absent from the reply leaves its
 * field null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company. "owner" is true when the user created it; only then are the details shown.
 */
public class CompanyItems {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A primitive, so a reply without owner reads as false and the details stay hidden.
     */
    @Expose
    @SerializedName("owner")
    private boolean owner;
    /**
     * economic_code, national_id, registration_number and postal_code are read as text; if the
     * server sends a JSON number for one of them, Gson turns it into a string.
     */
    @Expose
    @SerializedName("economic_code")
    private String economicCode;
    @Expose
    @SerializedName("national_id")
    private String nationalId;
    @Expose
    @SerializedName("registration_number")
    private String registrationNumber;
    @Expose
    @SerializedName("province")
    private String province;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    /**
     * Kept as the string the server sends, with no format check here.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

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

    /**
     * Named getOwner rather than isOwner; the JSON mapping does not depend on accessor names,
     * since Gson reads the fields directly.
     */
    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getEconomicCode() {
        return economicCode;
    }

    public void setEconomicCode(String economicCode) {
        this.economicCode = economicCode;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
