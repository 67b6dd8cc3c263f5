/*
 * Gets a service man's profile and adds one to favorites. Both calls forward to
 * ProfileServiceMan_CallWebService and return its MutableLiveData unchanged.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfoResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.ProfileServiceMan_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.ProfileServiceMan_DataSource;

import java.util.Map;

public class ProfileServiceMan_Reposotory implements ProfileServiceMan_DataSource {

    private ProfileServiceMan_DataSource callWebService;

    public ProfileServiceMan_Reposotory(){
        //Chooses which class is the source for data.
        callWebService = new ProfileServiceMan_CallWebService();
    }

    @Override
    public MutableLiveData<ServiceManInfoResult> getServiceManInfo(Map<String, String> parameterMap, String serviceMan_id) {
      // serviceMan_id is passed as a string with no check, so an empty or null id reaches the
      // delegate as is.
      return   callWebService.getServiceManInfo(parameterMap,serviceMan_id);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setNewFavoriteServiceMan(Map<String, String> parameterMap, String serviceManId ) {
        // Uses the same delegate object as getServiceManInfo, set once in the constructor.
        return   callWebService.setNewFavoriteServiceMan(parameterMap,serviceManId);
    }


}
