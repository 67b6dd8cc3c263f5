/*
 * Fetches a service provider's profile and registers one as a favourite over HTTP, handing each
 * result back through a LiveData. Each method builds a fresh MutableLiveData, enqueues the
 * Retrofit call asynchronously and returns the LiveData at once, still empty; only a successful
 * reply fills it later. Error statuses are only logged, and transport failures go to
 * B_FalideErrorCallBack.ShowError, so in both cases observers never receive a value.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfoResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.ProfileServiceMan_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileServiceMan_CallWebService implements ProfileServiceMan_DataSource {

    /**
     * Obtained from ApiProvider once per instance, when the object is constructed; both methods
     * send their requests through this reference.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<ServiceManInfoResult> getServiceManInfo(Map<String, String> headers, String serviceManId) {
        MutableLiveData<ServiceManInfoResult> mut = new MutableLiveData<>();

        actionsRetrotit.getServiceManInfo(headers, serviceManId).enqueue(new Callback<ServiceManInfoResult>() {
            @Override
            public void onResponse(Call<ServiceManInfoResult> call, Response<ServiceManInfoResult> response) {
                // isSuccessful means a 2xx status code. setValue may only be called on the main
                // thread, which is where Retrofit's Android callbacks are delivered by default.
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<ServiceManInfoResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * Same pattern as getServiceManInfo: each call sends a new request and returns its own
     * LiveData, so calling twice posts the favourite twice and yields two independent results.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setNewFavoriteServiceMan(Map<String, String> headers, String serviceManId) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        actionsRetrotit.setNewFavoriteServiceMan(headers, serviceManId).enqueue(new Callback<GlobalResponseResult>() {
            @Override
            public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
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
