/*
 * Implements Profile_DataSource while holding another Profile_DataSource, so callers see one
 * contract whether they use the repository or the web-service class directly. The constructor
 * creates the source once per repository instance, and every later call goes through that same
 * source object with its arguments passed in the order received.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.BrandResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.CustomerInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Profile_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Profile_DataSource;

import java.util.Map;

/**
 * Repository for the profile screens; each method forwards to Profile_DataSource and returns its
 * LiveData unchanged.
 */
public class Profile_Reposotory implements Profile_DataSource {
    /**
     * Typed as the interface, so another Profile_DataSource can replace Profile_CallWebService by
     * changing only the constructor; it is set once and never reassigned in this class.
     */
    private Profile_DataSource callWebService;

    /**
     * Each new repository builds its own Profile_CallWebService, so two repositories do not share
     * a source object.
     */
    public Profile_Reposotory() {
        //Chooses which class is the source for data.
        callWebService = new Profile_CallWebService();
    }

    @Override
    public MutableLiveData<CustomerInfoResult> getCustomerInfo(Map<String, String> parameterMap) {
        // Named parameterMap here but it is the interface's header map, passed on unchanged.
        return callWebService.getCustomerInfo(parameterMap);
    }

    @Override
    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManList(Map<String, String> parameterMap) {
        // Passes the same header map through; nothing is added or removed on the way.
        return callWebService.getFavoriteServiceManList(parameterMap);
    }

    @Override
    public MutableLiveData<VerificationCodeResult> setUpdateProfile(Map<String, String> parameterMap, String name, String family, String email, String phone, String address, String plaque, String unit, String postalCode, String password, String mobile, String avatar, String sexId, String sexName, String cityId, String cityName, String statusUnitId, String statusUnitName, String lat, String lng) {
        // All values are Strings, so the compiler does not check their order; keep it matching
        // the interface.
        return callWebService.setUpdateProfile(parameterMap, name, family, email, phone, address, plaque,
                unit, postalCode, password, mobile, avatar, sexId, sexName, cityId, cityName,
                statusUnitId, statusUnitName, lat, lng);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> getIsUpdateProfile(Map<String, String> parameterMap) {
        return callWebService.getIsUpdateProfile(parameterMap);
    }

    @Override
    public MutableLiveData<Dhcc> getDhcc() {
        // No header map is passed, matching the interface.
        return callWebService.getDhcc();
    }

    @Override
    public MutableLiveData<BrandResult> getBrandList() {
        return callWebService.getBrandList();
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setAvatar(Map<String, String> parameterMap, String image) {
        // The image string goes through untouched, together with the header map.
        return callWebService.setAvatar(parameterMap, image);
    }
}
