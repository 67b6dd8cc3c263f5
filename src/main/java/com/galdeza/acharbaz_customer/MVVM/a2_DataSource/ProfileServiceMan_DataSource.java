/*
 * Declares two calls keyed by the same id_servicemen String together with the header map. One
 * loads ServiceManInfoResult, and the other returns a GlobalResponseResult for adding a favorite.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfoResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface ProfileServiceMan_DataSource {
    public MutableLiveData<ServiceManInfoResult> getServiceManInfo(@HeaderMap Map<String, String> getheader, String id_servicemen);
    public MutableLiveData<GlobalResponseResult> setNewFavoriteServiceMan(@HeaderMap Map<String, String> getheader, String id_servicemen);
}
