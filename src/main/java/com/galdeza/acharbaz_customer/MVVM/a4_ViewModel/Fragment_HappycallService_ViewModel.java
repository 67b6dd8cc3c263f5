/*
 * Fetches the happy-call list by building headers from the static context and returning the
 * repository's LiveData. On AuthFailureError only the stack trace is printed; nothing goes to
 * Log.e, and null is returned.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList.GetHappyCallListResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Fragment_HappycallService_Reposotory;

public class Fragment_HappycallService_ViewModel extends AndroidViewModel {

    private Fragment_HappycallService_Reposotory reposotory = new Fragment_HappycallService_Reposotory();

    /**
     * A static field shared across instances and reassigned in each constructor call.
     */
    public static Context context;

    public Fragment_HappycallService_ViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * Returns null, not an empty result, when the headers cannot be built.
     */
    public LiveData<GetHappyCallListResult> getHappycallList(){
        try {
            return reposotory.getHappycallList(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            authFailureError.printStackTrace();
            return null;
        }
    }

}
