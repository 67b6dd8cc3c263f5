package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.SubmitRiferCode_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.SubmitRiferCode_DataSource;

import java.util.Map;

/**
 * Single-call repository for setRiferCode. The parameter map and the code are forwarded
 * unchanged to the data source.
 */
public class SubmitRiferCode_Reposotory implements SubmitRiferCode_DataSource{
    private SubmitRiferCode_DataSource callWebService;

    public SubmitRiferCode_Reposotory (){
        //Chooses which class is the source for data.
        callWebService = new SubmitRiferCode_CallWebService();
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setRiferCode(Map<String, String> parameterMap, String code) {
        return callWebService.setRiferCode(parameterMap, code);
    }
}
