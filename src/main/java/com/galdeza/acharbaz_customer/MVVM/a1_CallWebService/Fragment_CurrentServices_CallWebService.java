/*
 * Fetches the current service list. getCurrentServiceList passes the caller's headers to
 * ActionsRetrotit and returns a fresh MutableLiveData, which the callback fills only when a 2xx
 * reply arrives.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.CurrentServiceResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Fragment_CurrentServices_DataSource;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_CurrentServices_CallWebService implements Fragment_CurrentServices_DataSource {
    ActionsRetrotit actionsRetrotit=ApiProvider.apiProvider();
    @Override
    public MutableLiveData<CurrentServiceResult> getCurrentServiceList(Map<String, String> headers) {
        MutableLiveData<CurrentServiceResult> mut = new MutableLiveData<>();

        actionsRetrotit.getCurrentServiceList(headers)
                .enqueue(new Callback<CurrentServiceResult>() {
                    @Override
                    public void onResponse(@NotNull Call<CurrentServiceResult> call, @NotNull Response<CurrentServiceResult> response) {

                        // A 2xx reply sets its body, which is null if the reply had none. A 4xx or
                        // 5xx reply is only logged under the shared tags and leaves observers
                        // uncalled.
                        if (response.isSuccessful()) {
                            mut.setValue(response.body());
                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CurrentServiceResult> call, @NotNull Throwable t) {
                        // Transport and conversion failures reach ShowError instead; the LiveData
                        // is not set here either.
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        // The caller gets the LiveData before the request finishes, and a later observer still
        // receives the value once it is set.
        return mut;
    }
}
