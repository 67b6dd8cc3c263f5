/*
 * Holds the current customer's profile in static fields shared across the whole process.
 * Constructing an instance from a User overwrites those statics, so the created object itself
 * carries nothing.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi;

import android.util.Log;

public class UserInformation {




    public static String Name="";
    public static String Family="";
    public static String Cellphone="";
    public static String Email="";
    public static String Avatar="";
    /**
     * Refer code, credit and score start as "0" and the other strings as empty, but only until the
     * constructor first runs.
     */
    public static String UserReferCode ="0";
    public static String UserCredit="0";
    public static String IpToken="";
    public static String CityId="";
    public static String CityName="";
    public static String StatusUnitID="";
    public static String StatusUnitName="";
    public static String Address="";
    public static String Plaque="";
    public static String Phone="";
    public static String PostalCode="";
    public static String Unit="";
    public static String SexId="";
    public static String SexName="";
    public static String UserScore="0";

    public static double Lat;
    public static double Lng;

    /**
     * Copies every User value except id and the login flag, in the listed order. A new User()
     * replaces the defaults with null strings and 0.0 coordinates. A null model throws at the
     * first getter, before any write, so the exception is caught and every static keeps its old
     * value.
     */
    public UserInformation( User model) {
        try {
            Name = model.getName();
            Family = model.getFamily();
            Cellphone = model.getCellphone();
            Email = model.getEmail();
            Avatar = model.getAvatar();
            UserReferCode = model.getReferCode();
            IpToken = model.getIpToken();
            CityId = model.getCityId();
            CityName = model.getCityName();
            StatusUnitID = model.getStatusUnitID();
            StatusUnitName = model.getStatusUnitName();
            Address = model.getAddress();
            Plaque = model.getPlaque();
            Unit=model.getUnit();
            Phone = model.getPhone();
            PostalCode = model.getPostalCode();
            SexId = model.getSexId();
            SexName = model.getSexName();
            UserCredit = model.getCredit();
            UserScore = model.getScore();
            Lat = model.getLat();
            Lng = model.getLng();
        }
        catch (Exception e){
            Log.e("Error_UserInformation" ,e.getMessage());
        }
    }



}
