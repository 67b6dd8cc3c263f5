package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface SubmitRiferCode_DataSource {
    /**
     * The header map and the typed referrer code are passed.
     */
    public MutableLiveData<GlobalResponseResult> setRiferCode(@HeaderMap Map<String,String> getheader, String code);
}
