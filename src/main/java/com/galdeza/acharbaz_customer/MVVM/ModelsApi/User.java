/*
 * Mutable bean for one customer's profile: string fields for identity, contact, city, unit,
 * address and account figures, a login flag and double coordinates, each behind a plain getter and
 * setter. The fields are package-private, so code in the same package can read or write them
 * directly and bypass the accessors. UserInformation copies most of these values into its static
 * fields.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi;

public class User {

    /**
     * Unset strings stay null, and the setters store null as given, so code reading a fresh User
     * must handle null.
     */
    String id,Name,Family,Cellphone,Email,Avatar,ReferCode,Credit,IpToken,CityId,CityName,StatusUnitID,StatusUnitName,Address;
    String Plaque,Phone,PostalCode,SexId,SexName,Unit,Score;
    /**
     * isLogin defaults to false and, like id, is not among the values UserInformation copies.
     */
    boolean isLogin;
    /**
     * Unset coordinates read as 0.0, which cannot be told apart from a real position at latitude
     * and longitude zero.
     */
    double Lat,Lng;

    /**
     * Leaves every field at its default. B_CheckApiError builds one of these blank and passes it
     * to B_SharedPreferences.
     */
    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Fields start with a capital letter and parameters do not, which lets the setters assign
     * without this. Renaming a parameter to match its field would turn the assignment into a
     * self-assignment.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public String getCellphone() {
        return Cellphone;
    }

    public void setCellphone(String cellphone) {
        Cellphone = cellphone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * The boolean accessor pair is named isLogin and setLogin, not getIsLogin.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getReferCode() {
        return ReferCode;
    }

    public void setReferCode(String referCode) {
        ReferCode = referCode;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getIpToken() {
        return IpToken;
    }

    public void setIpToken(String ipToken) {
        IpToken = ipToken;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getStatusUnitID() {
        return StatusUnitID;
    }

    public void setStatusUnitID(String statusUnitID) {
        StatusUnitID = statusUnitID;
    }

    public String getStatusUnitName() {
        return StatusUnitName;
    }

    public void setStatusUnitName(String statusUnitName) {
        StatusUnitName = statusUnitName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPlaque() {
        return Plaque;
    }

    public void setPlaque(String plaque) {
        Plaque = plaque;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getSexId() {
        return SexId;
    }

    public void setSexId(String sexId) {
        SexId = sexId;
    }

    public String getSexName() {
        return SexName;
    }

    public void setSexName(String sexName) {
        SexName = sexName;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }
}
