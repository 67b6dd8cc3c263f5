/*
 * Marks notifications as read by forwarding the parameter map to Notifications_CallWebService and
 * returning its MutableLiveData of GlobalResponseResult.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Notifications_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Notifications_DataSource;

import java.util.Map;

public class Notifications_Reposotory implements Notifications_DataSource {
    private Notifications_DataSource callWebService;

    public Notifications_Reposotory  (){
        // Builds its own web-service object; nothing is injected.
        callWebService = new Notifications_CallWebService();
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setIsReadNotifications(Map<String, String> parameterMap) {
        // No notification id is passed at this layer; only the parameter map goes through.
        return callWebService.setIsReadNotifications(parameterMap);
    }
}
