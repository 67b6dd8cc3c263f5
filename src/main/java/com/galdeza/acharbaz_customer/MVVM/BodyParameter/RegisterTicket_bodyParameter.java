/*
 * Request body for a new service ticket, gathering category, location, address, contact, schedule,
 * company and confirmation values, plus image items and dynamic-section selections. Every value
 * comes through the one constructor, and no getter or setter exposes any of them.
 */
package com.galdeza.acharbaz_customer.MVVM.BodyParameter;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items_selecetDynamicSection;

import java.util.ArrayList;

public class RegisterTicket_bodyParameter {
    private String catId;
    private String catName;
    private ArrayList<Items> subCat;
    /**
     * Coordinates are held as strings here, while User keeps Lat and Lng as doubles, so callers
     * must convert them.
     */
    private String lat;
    private String lng;
    private String cityID;
    private String cityName;
    private String statusUnitID;
    private String plaque;
    private String unit;
    private String address;
    private String fullAddress;
    private String phone;
    private String date;
    private String hoursID;
    private String hoursName;
    private String serviceManCode;
    private String causeService;
    private String address_id;
    private String company_id;
    /**
     * is_confirmation is a String, not a boolean, so whatever text the caller passes is kept as it
     * is.
     */
    private String is_confirmation;
    private ArrayList<Items> images;
    private ArrayList<Items_selecetDynamicSection> dynamicSection;
    private String location;

    /**
     * Most of the 24 parameters are adjacent Strings, so passing two in swapped order still
     * compiles and silently fills the wrong fields. Keep this order exactly.
     */
    public RegisterTicket_bodyParameter(String catId,  String catName, ArrayList<Items> subCat
                                        , String lat, String lng, String cityID,String cityName,
                                        String statusUnitID, String plaque, String unit, String address,String fullAddress
                                        ,String phone,String date,String hoursID,String hoursName,String serviceManCode,
                                        String causeService,String address_id,String company_id,String is_confirmation ,
                                        ArrayList<Items> images,ArrayList<Items_selecetDynamicSection> dynamicSection, String location) {
        this.catId = catId;
        this.catName = catName;
        // The three lists are stored by reference, so later changes to the caller's lists also
        // change this body.
        this.subCat = subCat;
        this.lat = lat;
        this.lng = lng;
        this.cityID = cityID;
        this.cityName=cityName;
        this.statusUnitID = statusUnitID;
        this.plaque = plaque;
        this.unit = unit;
        this.address = address;
        this.fullAddress = fullAddress;
        this.phone = phone;
        this.date = date;
        this.hoursID = hoursID;
        this.hoursName = hoursName;
        this.serviceManCode = serviceManCode;
        this.causeService = causeService;
        this.address_id = address_id;
        this.company_id = company_id;
        this.is_confirmation = is_confirmation;
        this.images = images;
        this.dynamicSection = dynamicSection;
        this.location = location;
    }





}
