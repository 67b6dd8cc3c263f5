/*
 * Gets the happy-call list by forwarding to Fragment_HappycallService_CallWebService and handing
 * back its MutableLiveData. The class has no state beyond that delegate.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList.GetHappyCallListResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Fragment_HappycallService_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Fragment_HappycallService_DataSource;

import java.util.Map;

public class Fragment_HappycallService_Reposotory implements Fragment_HappycallService_DataSource{
    /**
     * Declared with the interface type, so callers never depend on the concrete web-service class.
     */
    private Fragment_HappycallService_DataSource callWebService;

    public Fragment_HappycallService_Reposotory (){
        //Chooses which class is the source for data.
        callWebService = new Fragment_HappycallService_CallWebService();
    }

    @Override
    public MutableLiveData<GetHappyCallListResult> getHappycallList(Map<String, String> parameterMap) {
        // Returns the same LiveData object the delegate returns, so observers attach to it
        // directly.
        return callWebService.getHappycallList(parameterMap);
    }
}
