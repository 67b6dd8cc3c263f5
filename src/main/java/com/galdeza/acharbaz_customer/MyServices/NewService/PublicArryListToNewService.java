/*
 * Holds, in public static fields, the choices a customer builds up while creating a new service
 * request: categories, address and location, schedule, chosen provider, attachments and
 * dynamic-form answers. Any class can read or overwrite these fields. The values last as long as
 * the process, since nothing in this class clears or resets them.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.graphics.Bitmap;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items_selecetDynamicSection;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.DayItemForNewService;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.Hour;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DynamicOptions_NewService;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.CategoriesConfirmation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.City;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Place;

import java.util.ArrayList;

public class PublicArryListToNewService {

    /**
     * These two category lists start as null, unlike every other list here, so any reader must
     * check them for null before use.
     */
    public static ArrayList<Cat> publicArrayList_category_Mvvm;
    public static ArrayList<SubCategory> publicArrayList_subCategory_Mvvm;

    /**
     * Every selected_ list is created empty when the class loads.
     */
    public static ArrayList<Cat> selected_publicArrayList_category_Mvvm = new ArrayList<>();
    public static ArrayList<SubCategory> selected_publicArrayList_subCategory_Mvvm = new ArrayList<>();

    public static ArrayList<City> publicArrayList_city_Mvvm = new ArrayList<>();
    public static ArrayList<Place> publicArrayList_statusUnit_Mvvm = new ArrayList<>();
    public static ArrayList<CategoriesConfirmation> categoriesConfirmation = new ArrayList<>();
    public static ArrayList<DayItemForNewService> selected_publicArrayList_day = new ArrayList<>();
    public static ArrayList<Hour> selected_publicArrayList_hours = new ArrayList<>();

    /**
     * Each string selection starts as the empty string, not null.
     */
    public static String selected_public_cityId = "";
    public static String selected_public_cityName = "";
    public static String selected_public_statusUnit = "";
    public static String selected_public_plack = "";
    public static String selected_public_unit = "";
    public static String selected_public_miniAddress = "";
    public static String selected_public_address = "";
    public static String selected_public_typeCauseService = "";
    public static String selected_public_phone = "";
    public static String selected_public_addressId = "";

    /**
     * The coordinates start at 0.0, and nothing here records whether they have been set since.
     */
    public static double selected_public_lat = 0.0;
    public static double selected_public_lng = 0.0;

    public static String selected_serviceMan = "";
    public static String selected_companyId = "";
    public static String selected_companyName = "";

    /**
     * Attachments are kept in two separate lists, one of strings and one of Bitmaps. Nothing here
     * keeps the two lists in step, and the Bitmaps stay in memory until they are removed.
     */
    public static ArrayList<String> selected_ImagesAttach = new ArrayList<>();
    public static ArrayList<Bitmap> selected_ImagesAttach_imageBitmap = new ArrayList<>();
    public static String selected_areaLocation = "";

    public static ArrayList<DynamicOptions_NewService> selected_public_ArrayList_dynamicSection_for_finalForm = new ArrayList<>();
    public static ArrayList<Items_selecetDynamicSection> selected_dynamicSection = new ArrayList<>();
}
