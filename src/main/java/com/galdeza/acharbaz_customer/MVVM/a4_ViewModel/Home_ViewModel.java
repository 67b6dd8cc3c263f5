/*
 * Supplies the home screen with its data: the home payload, categories, the Dhcc data, lottery,
 * search and notifications. It also forwards the Metrix text and the category selection to the
 * repository. Most calls that need authentication build headers from the static context. Unlike
 * the other ViewModels, several methods here catch any Exception and return null rather than
 * catching only AuthFailureError. The return type of getActivity does not depend on this
 * ViewModel's state.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Home;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Lottery;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBarResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHomeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Home_Reposotory;

public class Home_ViewModel extends AndroidViewModel {

    /**
     * A static field holding the application context, shared by every Home_ViewModel instance and
     * replaced on each construction.
     */
    public static Context context;

    private Home_Reposotory reposotory_home = new Home_Reposotory();

    public Home_ViewModel(@NonNull Application applicationContext){
        super(applicationContext);
        context = applicationContext.getApplicationContext();
    }

    /**
     * The Firebase token is sent along with the headers. This returns null only on
     * AuthFailureError; other exceptions propagate.
     */
    public LiveData<Home> getHome(String firebaseToken){
        try {
            return reposotory_home.getHome(GlobalValue.Headers(context), firebaseToken);
        } catch (AuthFailureError authFailureError){
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Needs no headers and has no try block, so repository exceptions reach the caller.
     */
    public LiveData<Dhcc> getDhcc(){
        return reposotory_home.getDhcc();
    }

    /**
     * Any Exception from the repository is swallowed and the null initial value is returned, so a
     * null result means the call failed.
     */
    public LiveData<Cat> getCatefgory(){
        LiveData<Cat> cat = null;
        try {
            cat = reposotory_home.getCategory();
        } catch (Exception e){
            e.printStackTrace();
        }
        return cat;
    }

    /**
     * Catches Exception, which covers AuthFailureError from header building and any repository
     * failure; both lead to a null return.
     */
    public LiveData<Lottery> setLottery(){
        LiveData<Lottery> lotteryLiveData = null;
        try {
            lotteryLiveData = reposotory_home.setLottery(GlobalValue.Headers(context));
        } catch (Exception e){
            e.printStackTrace();
        }
        return lotteryLiveData;
    }

    /**
     * The search term goes to the repository without headers. On failure the method returns the
     * local variable's null initial value.
     */
    public LiveData<SearchHomeResult> searchHome( String term){
        LiveData<SearchHomeResult> searchHomeResultLiveData = null;
        try {
            searchHomeResultLiveData = reposotory_home.searchHome(term);
        } catch (Exception e){
            e.printStackTrace();
        }
        return searchHomeResultLiveData;
    }

    /**
     * Header or repository failures leave the result null, and the stack trace is printed.
     */
    public LiveData<NotificationBarResult> getNotificationHome(){
        LiveData<NotificationBarResult> notificationBarResultLiveData = null;
        try {
            notificationBarResultLiveData = reposotory_home.getNotificationHome(GlobalValue.Headers(context));
        } catch (Exception e){
            e.printStackTrace();
        }
        return notificationBarResultLiveData;
    }

    public void setMetrix(String text){
        // The text is forwarded to the repository and nothing is returned to the caller.
        reposotory_home.Metrix(text);
    }

    public void selected_publicArrayList_category_Mvvm(Cat cat){
        // Stores the selected category through the repository so that later repository calls can
        // read it.
        reposotory_home.setselected_publicArrayList_category_Mvvm(cat);
    }



    /**
     * Returns the given context as an Activity only when it is an instance of Home_App. For null
     * or any other context it returns null. The context parameter shadows the static field.
     */
    public Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Home_App) {
            // If a Home_App is also an Activity, the plain cast is used. Otherwise it is returned
            // through a Home_App cast, which compiles only because Home_App must itself be an
            // Activity type.
            if (context instanceof Activity){
                return (Activity)context;
            }
            else {
                return (Home_App)context;
            }
        }
        return null;
    }


}
