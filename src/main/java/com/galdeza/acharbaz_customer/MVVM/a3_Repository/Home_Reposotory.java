/*
 * Mostly forwards home screen requests (home data, dhcc, categories, lottery, search and
 * notifications) to Home_CallWebService and returns its MutableLiveData. Two methods work
 * differently. One sends an event name straight to B_SetMetrix. The other writes the chosen
 * category into a static list held by PublicArryListToNewService, so that value outlives this
 * repository.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Home;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Lottery;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBarResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHomeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Home_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Home_DataSource;
import com.galdeza.acharbaz_customer.Metrix.B_SetMetrix;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;

import java.util.ArrayList;
import java.util.Map;

public class Home_Reposotory implements Home_DataSource {
    private Home_DataSource callWebService;

    public Home_Reposotory  (){
        //Chooses which class is the source for data.
        callWebService = new Home_CallWebService();
    }

    @Override
    public MutableLiveData<Home> getHome(Map<String, String> parameterMap, String firebaseToken) {
        return callWebService.getHome(parameterMap, firebaseToken);
    }

    @Override
    public MutableLiveData<Dhcc> getDhcc() {
        return callWebService.getDhcc();
    }

    @Override
    public MutableLiveData<Cat> getCategory() {
        return callWebService.getCategory();
    }

    @Override
    public MutableLiveData<Lottery> setLottery(Map<String, String> parameterMap) {
        return callWebService.setLottery(parameterMap);
    }

    @Override
    public MutableLiveData<SearchHomeResult> searchHome(String searchCatName) {
        // searchHome takes only the category name, with no parameter map.
        return callWebService.searchHome(searchCatName);
    }

    @Override
    public MutableLiveData<NotificationBarResult> getNotificationHome(Map<String, String> parameterMap) {
        return callWebService.getNotificationHome(parameterMap);
    }

    @Override
    public void Metrix(String metrix) {
        // Bypasses callWebService and calls the static B_SetMetrix.setMetrix directly.
        B_SetMetrix.setMetrix(metrix);
    }

    @Override
    public void setselected_publicArrayList_category_Mvvm(Cat category_fromHome) {
        // Replaces the shared list with a new one rather than clearing it, so after this call it
        // holds exactly one category. Any reference to the earlier list keeps its old contents.
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm = new ArrayList<>();
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.add(category_fromHome);
        // Reads back element 0, which was just added. category_fromHome must not be null, because
        // getName is called on it here.
        Log.i("catName", "**" + PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());

    }

}
