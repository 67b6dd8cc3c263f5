/*
 * Contract for the profile data calls: each method returns a MutableLiveData of a reply type, and
 * Profile_Reposotory implements it by forwarding to Profile_CallWebService. Five of the seven
 * methods take a header map annotated with Retrofit's @HeaderMap; getDhcc and getBrandList take
 * none.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.BrandResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.CustomerInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Profile_DataSource {
    /**
     * Returns LiveData rather than the reply itself, so callers observe it to receive the result.
     */
    public MutableLiveData<CustomerInfoResult> getCustomerInfo(@HeaderMap Map<String, String> getheader);

    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManList(@HeaderMap Map<String, String> getheader);

    /**
     * Nineteen String fields after the headers; they are matched by position only, so keep call
     * sites in this order.
     */
    public MutableLiveData<VerificationCodeResult> setUpdateProfile(@HeaderMap Map<String, String> getheader,
                                                                    String name, String family, String email,
                                                                    String phone, String address, String plaque,
                                                                    String unit, String postalCode, String password,
                                                                    String mobile, String avatar, String sexId,
                                                                    String sexName, String cityId, String cityName,
                                                                    String statusUnitId, String statusUnitName, String lat,
                                                                    String lng);

    /**
     * Same header-only shape as getCustomerInfo, but yields the shared GlobalResponseResult type.
     */
    public MutableLiveData<GlobalResponseResult> getIsUpdateProfile(@HeaderMap Map<String, String> getheader);

    /**
     * Takes no header map.
     */
    public MutableLiveData<Dhcc> getDhcc();

    /**
     * Like getDhcc, it takes no header map.
     */
    public MutableLiveData<BrandResult> getBrandList();

    /**
     * The image travels as a single String next to the headers; this interface does not fix its
     * encoding.
     */
    public MutableLiveData<GlobalResponseResult> setAvatar(@HeaderMap Map<String, String> getheader, String image);
}
