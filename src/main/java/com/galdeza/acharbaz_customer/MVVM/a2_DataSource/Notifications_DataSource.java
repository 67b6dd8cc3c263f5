/*
 * Declares one call that takes only the header map and returns observable GlobalResponseResult
 * LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Notifications_DataSource {
    public MutableLiveData<GlobalResponseResult> setIsReadNotifications(@HeaderMap Map<String, String> getheader);
}
