/*
 * Holds the full user profile that Gson parses from JSON: login state and error, token, contact
 * details, credit and score, city, unit status, address parts, sex and location. Most fields are
 * strings, so numbers such as credit, score and ids reach the caller unparsed. The two booleans
 * and the two coordinates differ: login is a primitive that falls back to false, while lat and lng
 * are boxed and may be null. Each field maps to its key by @SerializedName, so Java names like
 * referCode and cityId can differ from the snake-case keys.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user data returned after verification or a profile change. "login" false means the
 * request was refused and "error" holds the reason. lat and lng are boxed so a missing one stays
 * null; FillUserInfo turns that into 0.0.
 */
public class VerificationCodeItem {

    /**
     * Primitive boolean: a reply without "login" reads as false, the same as a refusal.
     */
    @Expose
    @SerializedName("login")
    private boolean login;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("family")
    private String family;
    /**
     * Both the field and its accessors keep the snake-case name api_token, unlike the other
     * fields, which are camel case.
     */
    @Expose
    @SerializedName("api_token")
    private String api_token;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("cellphone")
    private String cellphone;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("refer_code")
    private String referCode;
    /**
     * Credit is text; showing or summing it needs parsing in the caller, which throws on null or
     * empty text.
     */
    @Expose
    @SerializedName("credit")
    private String credit;
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * City arrives as an id and a display name in two separate keys; nothing here keeps them
     * consistent.
     */
    @Expose
    @SerializedName("city_id")
    private String cityId;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    /**
     * Unit status follows the same id-and-name pattern as city, both as text.
     */
    @Expose
    @SerializedName("status_unit_id")
    private String statusUnitId;
    @Expose
    @SerializedName("status_unit_name")
    private String statusUnitName;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Unit, plaque and postal code are strings, so values with leading zeros such as "0123" keep
     * those zeros.
     */
    @Expose
    @SerializedName("unit")
    private String unit;
    @Expose
    @SerializedName("plaque")
    private String plaque;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    /**
     * Sex also comes as an id and a name, both strings.
     */
    @Expose
    @SerializedName("sex_id")
    private String sexId;
    @Expose
    @SerializedName("sex_name")
    private String sexName;
    /**
     * Boxed Double: a missing or null "lat" stays null instead of 0.0, so a caller can tell an
     * absent coordinate from a real zero.
     */
    @Expose
    @SerializedName("lat")
    private Double lat;
    @Expose
    @SerializedName("lng")
    private Double lng;

    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStatusUnitId() {
        return statusUnitId;
    }

    public void setStatusUnitId(String statusUnitId) {
        this.statusUnitId = statusUnitId;
    }

    public String getStatusUnitName() {
        return statusUnitName;
    }

    public void setStatusUnitName(String statusUnitName) {
        this.statusUnitName = statusUnitName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPlaque() {
        return plaque;
    }

    public void setPlaque(String plaque) {
        this.plaque = plaque;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getSexId() {
        return sexId;
    }

    public void setSexId(String sexId) {
        this.sexId = sexId;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    /**
     * Unboxing this into a primitive double throws NullPointerException when the value is null, so
     * test for null first.
     */
    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

}
