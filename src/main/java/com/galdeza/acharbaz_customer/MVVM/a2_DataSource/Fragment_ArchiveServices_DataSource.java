/*
 * Declares one call that takes only the header map and returns observable ArchiveServiceResult
 * LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ArchiveServiceResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Fragment_ArchiveServices_DataSource {
    public MutableLiveData<ArchiveServiceResult> getArchiveServiceList(@HeaderMap Map<String, String> getheader);
}
