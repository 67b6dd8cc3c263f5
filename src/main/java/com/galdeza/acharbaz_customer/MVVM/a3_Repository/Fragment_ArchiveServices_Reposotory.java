/*
 * Requests the archived service list from Fragment_ArchiveServices_CallWebService and returns the
 * MutableLiveData it produces, with no state or processing of its own.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ArchiveServiceResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Fragment_ArchiveServices_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Fragment_ArchiveServices_DataSource;

import java.util.Map;

public class Fragment_ArchiveServices_Reposotory implements Fragment_ArchiveServices_DataSource {
    /**
     * Declared as the interface, so the constructor alone decides the concrete source.
     */
    private Fragment_ArchiveServices_DataSource callWebService;

    public Fragment_ArchiveServices_Reposotory (){
        //Chooses which class is the source for data.
        callWebService = new Fragment_ArchiveServices_CallWebService();
    }

    @Override
    public MutableLiveData<ArchiveServiceResult> getArchiveServiceList(Map<String, String> parameterMap) {
        // The map goes through with no copy and no check.
        return callWebService.getArchiveServiceList(parameterMap);
    }
}
