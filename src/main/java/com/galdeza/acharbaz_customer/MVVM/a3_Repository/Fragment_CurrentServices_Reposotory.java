/*
 * Fetches the current service list by forwarding the parameter map to
 * Fragment_CurrentServices_CallWebService and returning that object's MutableLiveData as is.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.CurrentServiceResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Fragment_CurrentServices_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Fragment_CurrentServices_DataSource;

import java.util.Map;

public class Fragment_CurrentServices_Reposotory implements Fragment_CurrentServices_DataSource{
    /**
     * Interface-typed and set only in the constructor, so changing the data source means editing
     * that single line.
     */
    private Fragment_CurrentServices_DataSource callWebService;

    public Fragment_CurrentServices_Reposotory (){
        //Chooses which class is the source for data.
        callWebService = new Fragment_CurrentServices_CallWebService();
    }

    @Override
    public MutableLiveData<CurrentServiceResult> getCurrentServiceList(Map<String, String> parameterMap) {
        // No filtering or transformation happens here; the map reaches the delegate unchanged.
        return callWebService.getCurrentServiceList(parameterMap);
    }

}
