/*
 * Exposes one request that marks notifications as read. It builds headers from the application
 * context and returns the repository's LiveData for the screen to observe; an AuthFailureError is
 * logged and turned into a null result.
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
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Notifications_Reposotory;

public class Notifications_ViewModel extends AndroidViewModel {
    /**
     * This field is static, so every instance shares it, and each constructor overwrites it with
     * the application context.
     */
    public static Context context;
    private Notifications_Reposotory reposotory;

    public Notifications_ViewModel(@NonNull Application application) {
        super(application);
        reposotory = new Notifications_Reposotory();
        context = application.getApplicationContext();
    }


    /**
     * Callers must check for null before observing, because the catch path falls through to the
     * null return.
     */
    public LiveData<GlobalResponseResult> setIsReadNotifications() {
        try {
            return reposotory.setIsReadNotifications(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("getIsReadNotifications", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
