/*
 * Backs setIsReadNotifications with a single request that uses the given headers and publishes the
 * GlobalResponseResult through a LiveData on a successful response. Error statuses are logged by
 * code and error body, and transport failures go to the shared error display with G's application
 * instance.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Notifications_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notifications_CallWebService implements Notifications_DataSource {
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<GlobalResponseResult> setIsReadNotifications(Map<String, String> header) {
        // Returned before the request completes; it stays empty on an error status or a transport
        // failure.
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        actionsRetrotit.setIsReadNotifications(header).enqueue(new Callback<GlobalResponseResult>() {
            @Override
            public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                  } else {
                    // For a non-2xx status only the code and error body are logged, so observers
                    // never get a value.
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<GlobalResponseResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }
}
