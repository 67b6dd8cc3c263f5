/*
 * Forwards two service-man requests, one that fetches his info and one that marks him as a
 * favorite, to a repository that each instance creates for itself. It returns the repository's
 * LiveData unchanged. If either call throws AuthFailureError, the message is logged with the stack
 * trace and the method returns null, so callers must check for null before observing.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfoResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.ProfileServiceMan_Reposotory;

/**
 * ViewModel for one service man's profile; both calls are keyed by his id and send the
 * shared request headers.
 */
public class ProfileServiceMan_ViewModel extends AndroidViewModel {
    /**
     * This field is static and reset by every constructor, so GlobalValue.Headers always receives
     * the application context rather than an Activity.
     */
    public static Context context;
    private ProfileServiceMan_Reposotory reposotory;


    public ProfileServiceMan_ViewModel(@NonNull Application application) {
        super(application);
        reposotory = new ProfileServiceMan_Reposotory();
        context = application.getApplicationContext();
    }


    /**
     * serviceManId is passed through unchanged; a null return means AuthFailureError was thrown,
     * not that the server found nothing.
     */
    public LiveData<ServiceManInfoResult> getServiceManInfo(String serviceManId) {
        try {
            return reposotory.getServiceManInfo(GlobalValue.Headers(context), serviceManId);
        } catch (AuthFailureError e) {
            Log.e("getServiceManInfo", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The answer is the shared GlobalResponseResult rather than a service-man model, so callers
     * read the outcome from that generic wrapper.
     */
    public LiveData<GlobalResponseResult> setNewFavoriteServiceMan(String serviceManId) {
        try {
            return reposotory.setNewFavoriteServiceMan(GlobalValue.Headers(context), serviceManId);
        } catch (AuthFailureError e) {
            Log.e("setNewFavoritServiceMan", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
