/*
 * Connects the profile screens to Profile_Reposotory. Most methods build request headers from the
 * static application context, pass them first and any caller arguments after to the matching
 * repository method, and return that LiveData unchanged. Those methods catch AuthFailureError, log
 * it and return null, so observers must check for null. getDhcc and getBrandList send no headers
 * and catch nothing.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.BrandResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.CustomerInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Profile_Reposotory;

public class Profile_ViewModel extends AndroidViewModel {
    /**
     * This field is static, so all instances share it; the latest constructor call sets it, and
     * every header-sending method reads it.
     */
    public static Context context;
    /**
     * A repository is created per ViewModel in the constructor, before any method can run.
     */
    private Profile_Reposotory reposotory;


    public Profile_ViewModel(@NonNull Application application) {
        super(application);
        reposotory = new Profile_Reposotory();
        context = application.getApplicationContext();
    }


    /**
     * Takes no arguments; only the headers reach the repository.
     */
    public LiveData<CustomerInfoResult> getCustomerInfo() {
        try {
            return reposotory.getCustomerInfo(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("sendRiferCode", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Follows the same path as getCustomerInfo, but the result is the favorite service-man list.
     */
    public LiveData<FavoriteServiceManResult> getFavoriteServiceManList() {
        try {
            return reposotory.getFavoriteServiceManList(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("sendRiferCode", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The nineteen strings go to the repository by position in exactly this order after the
     * headers. Adding or reordering a field means changing this signature and the repository call
     * together. Swapping two neighbours such as lat and lng would still compile but would send the
     * wrong values.
     */
    public LiveData<VerificationCodeResult> setUpdateProfile(String name, String family, String email,
                                                             String phone, String address, String plaque, String unit,
                                                             String postalCode, String password, String mobile,
                                                             String avatar, String sexId, String sexName ,
                                                             String cityId ,String cityName ,String statusUnitId ,String statusUnitName ,
                                                             String lat,String lng) {
        try {
            return reposotory.setUpdateProfile(GlobalValue.Headers(context),name, family,email, phone, address, plaque,
                                                unit, postalCode, password, mobile,avatar,sexId,
                                                sexName ,cityId ,cityName ,statusUnitId ,statusUnitName,lat, lng
            );
        } catch (AuthFailureError e) {
            Log.e("setUpdateProfile", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sends only headers; the answer arrives as the generic GlobalResponseResult.
     */
    public LiveData<GlobalResponseResult> getIsUpdateProfile() {
        try {
            return reposotory.getIsUpdateProfile(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("getIsUpdateProfile", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Unlike the other methods, this one builds no headers and has no try block, so this layer
     * catches nothing.
     */
    public LiveData<Dhcc> getDhcc() {
            return reposotory.getDhcc();
    }


    /**
     * Like getDhcc, this is a request without headers, and its LiveData comes straight from the
     * repository.
     */
    public LiveData<BrandResult> getBrandList() {
        return reposotory.getBrandList();
    }

    /**
     * image is passed through unchanged; the result is null on header failure.
     */
    public LiveData<GlobalResponseResult> setAvatar(String image) {
        try {
            return reposotory.setAvatar(GlobalValue.Headers(context),image);
        } catch (AuthFailureError e) {
            Log.e("setAvatar", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
