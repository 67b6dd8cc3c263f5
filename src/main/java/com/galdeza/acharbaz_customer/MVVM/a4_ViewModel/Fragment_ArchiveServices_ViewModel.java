/*
 * Loads the list of archived services by building headers from the static context and asking the
 * repository for its LiveData. On AuthFailureError it logs under archiveJobError and returns null.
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
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ArchiveServiceResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Fragment_ArchiveServices_Reposotory;

public class Fragment_ArchiveServices_ViewModel extends AndroidViewModel {

    private Fragment_ArchiveServices_Reposotory reposotory = new Fragment_ArchiveServices_Reposotory();

    /**
     * A static field shared by all instances. Each constructor call overwrites it with the
     * application context.
     */
    public static Context context;

    public Fragment_ArchiveServices_ViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * Callers must null-check the result before observing, because a header failure yields null.
     */
    public LiveData<ArchiveServiceResult> getArchiveServiceList(){
        try {
            return reposotory.getArchiveServiceList(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("archiveJobError", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

}
