/*
 * Declares the home data-layer calls: the home payload, the notification bar, a text search,
 * categories, Dhcc data, a lottery request, an event hook and a setter for the selected category.
 * Only getHome, getNotificationHome and setLottery take the header map.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Home;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Lottery;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBarResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHomeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.HeaderMap;

public interface Home_DataSource {
    public MutableLiveData<Home> getHome(@HeaderMap Map<String,String> getheader, @Field("firebasetoken") String firebasetoken);
    public MutableLiveData<NotificationBarResult> getNotificationHome(@HeaderMap Map<String,String> getheader);
    public MutableLiveData<SearchHomeResult> searchHome(String text);
    public MutableLiveData<Cat> getCategory();
    /**
     * This method and Metrix return void, so the caller gets no LiveData to observe and no result
     * from them.
     */
    public void setselected_publicArrayList_category_Mvvm(Cat cat);
    public MutableLiveData<Dhcc> getDhcc();
    public void Metrix(String Event);
    public MutableLiveData<Lottery> setLottery(@HeaderMap Map<String,String> getheader);


}
