/*
 * Sends the code given to setRiferCode, together with the caller's header map, as one asynchronous
 * Retrofit request. It returns a LiveData that stays empty until the reply arrives. It uses the
 * same callback pattern as the other web-service classes: the body is posted on success, the HTTP
 * code is logged on an error status, and a failure goes to B_FalideErrorCallBack.ShowError.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.SubmitRiferCode_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitRiferCode_CallWebService implements SubmitRiferCode_DataSource {

    /**
     * Created from ApiProvider when the object is constructed; setRiferCode is its only user in
     * this class.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    /**
     * Submitting the same code again sends a new request each time, because no duplicate check
     * happens here.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setRiferCode(Map<String, String> headers, String code) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        // The header map and the code are sent. The returned LiveData receives the body on a 2xx reply;
        // error replies and failures leave it unset.
        actionsRetrotit.setRiferCode(headers, code).enqueue(new Callback<GlobalResponseResult>() {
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
