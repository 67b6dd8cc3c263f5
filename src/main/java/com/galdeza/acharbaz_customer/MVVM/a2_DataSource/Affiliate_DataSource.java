/*
 * Declares one call that takes a header map, a cell phone number and a type string, and returns
 * observable GlobalResponseResult LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Affiliate_DataSource {
    public MutableLiveData<GlobalResponseResult> sendSmsForAffiliate(@HeaderMap Map<String,String> getheader,String cellPhone,String type);
}
