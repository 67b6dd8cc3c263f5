/*
 * Declares one call that takes only the header map and returns observable CurrentServiceResult
 * LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.CurrentServiceResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Fragment_CurrentServices_DataSource {
    public MutableLiveData<CurrentServiceResult> getCurrentServiceList(@HeaderMap Map<String, String> getheader);
}
