/*
 * Fetches app update info by making a no-argument call to MainActivity_CallWebService and
 * returning its MutableLiveData as is.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity.UpdateAppItemResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.MainActivity_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.MainActivity_DataSource;

public class MainActivity_Reposotory implements MainActivity_DataSource {
    private MainActivity_DataSource callWebService;

    public MainActivity_Reposotory  (){
        //Chooses which class is the source for data.
        callWebService = new MainActivity_CallWebService();
    }

    @Override
    public MutableLiveData<UpdateAppItemResult> getUpdateApp() {
        // Sends no parameter map, unlike most requests in these repositories; the delegate decides
        // what the request carries.
        return callWebService.getUpdateApp();
    }
}
