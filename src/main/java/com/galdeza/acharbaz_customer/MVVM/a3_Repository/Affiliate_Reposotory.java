/*
 * Sends the affiliate SMS request to Affiliate_CallWebService through the Affiliate_DataSource
 * interface and adds nothing of its own. The caller observes the returned MutableLiveData for the
 * GlobalResponseResult.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Affiliate_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Affiliate_DataSource;

import java.util.Map;

public class Affiliate_Reposotory implements Affiliate_DataSource {
    /**
     * Typed as the interface, so only the constructor's assignment decides the concrete source,
     * and callers do not change when it does.
     */
    private Affiliate_DataSource callWebService;

    public Affiliate_Reposotory  (){
        //Chooses which class is the source for data.
        callWebService = new Affiliate_CallWebService();
    }

    @Override
    public MutableLiveData<GlobalResponseResult> sendSmsForAffiliate(Map<String, String> parameterMap, String cellPhone, String type) {
        return callWebService.sendSmsForAffiliate(parameterMap,cellPhone,type);
    }
}
