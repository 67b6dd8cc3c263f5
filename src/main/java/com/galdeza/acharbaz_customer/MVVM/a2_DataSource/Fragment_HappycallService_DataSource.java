/*
 * Declares one call that takes only the header map and returns observable GetHappyCallListResult
 * LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList.GetHappyCallListResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Fragment_HappycallService_DataSource {
    public MutableLiveData<GetHappyCallListResult> getHappycallList(@HeaderMap Map<String, String> getheader);
}
