/*
 * Exposes one call that fetches app-update information from the repository. It needs no headers
 * and has no error handling of its own.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity.UpdateAppItemResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.MainActivity_Reposotory;

public class MainActivity_ViewModel extends AndroidViewModel {

    /**
     * A static field assigned the application context in each constructor call but never read in
     * this class.
     */
    public static Context context;

    private MainActivity_Reposotory reposotory = new MainActivity_Reposotory();

    public MainActivity_ViewModel(@NonNull Application applicationContext){
        super(applicationContext);
        context = applicationContext.getApplicationContext();

    }

    /**
     * Any exception from the repository reaches the caller, since there is no try block here.
     */
    public LiveData<UpdateAppItemResult> getUpdateApp(){
        return reposotory.getUpdateApp();
    }


}
