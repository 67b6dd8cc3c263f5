/*
 * Sends one code string through SubmitRiferCode_Reposotory together with headers built from the
 * application context, and returns the repository's LiveData of the generic response. If
 * AuthFailureError is thrown, it is logged and replaced by null.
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
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.SubmitRiferCode_Reposotory;

public class SubmitRiferCode_ViewModel extends AndroidViewModel {
    /**
     * This field is static, shared by all instances and reset by each constructor to the
     * application context.
     */
    public static Context context;
    private SubmitRiferCode_Reposotory reposotory;


    public SubmitRiferCode_ViewModel(@NonNull Application application) {
        super(application);
        reposotory = new SubmitRiferCode_Reposotory();
        context = application.getApplicationContext();
    }


    /**
     * code is forwarded unchanged; callers must check the result for null before observing it.
     */
    public LiveData<GlobalResponseResult> setRiferCode(String code) {
        try {
            return reposotory.setRiferCode(GlobalValue.Headers(context), code);
        } catch (AuthFailureError e) {
            Log.e("sendRiferCode", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
