/*
 * Sends the affiliate SMS request through the repository and hands back its LiveData. Request
 * headers are built from the stored application context on every call. When GlobalValue.Headers
 * throws AuthFailureError, the error is logged under the tag sendSmsForAffiliate and null is
 * returned, so callers must check for null before observing.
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
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Affiliate_Reposotory;

public class Affiliate_ViewModel extends AndroidViewModel {

    private Affiliate_Reposotory repository = new Affiliate_Reposotory();

    Context context;

    public Affiliate_ViewModel(@NonNull Application application) {
        super(application);
        // Keeps the application-wide context rather than the Application object itself, and reads
        // it only to build headers.
        context = application.getApplicationContext();
    }

    public LiveData<GlobalResponseResult> sendSmsForAffiliate(String cellPhone, String type){
        try {
            return repository.sendSmsForAffiliate(GlobalValue.Headers(context), cellPhone,
                    type);
        } catch (AuthFailureError authFailureError){
            Log.e("sendSmsForAffiliate", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

}
