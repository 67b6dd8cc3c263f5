/*
 * Loads the list of current services by building headers from the static context and returning the
 * repository's LiveData. On AuthFailureError it logs under currentJobError and returns null.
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
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.CurrentServiceResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Fragment_CurrentServices_Reposotory;

public class Fragment_CurrentServices_ViewModel extends AndroidViewModel {

    private Fragment_CurrentServices_Reposotory reposotory = new Fragment_CurrentServices_Reposotory();

    /**
     * A static field shared by all instances. Every new instance overwrites it with the
     * application context.
     */
    public static Context context;

    public Fragment_CurrentServices_ViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * A header-building failure returns null, so the fragment must check for null before
     * observing.
     */
    public LiveData<CurrentServiceResult> getCurrentServiceList(){
        try {
            return reposotory.getCurrentServiceList(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("currentJobError", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

}
