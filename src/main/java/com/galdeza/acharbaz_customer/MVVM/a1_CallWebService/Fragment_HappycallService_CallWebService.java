/*
 * Fetches the happy call list. getHappycallList passes the caller's headers to
 * ActionsRetrotit.getHappyCallList and returns a new MutableLiveData, which a 2xx reply later
 * fills with its body.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList.GetHappyCallListResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Fragment_HappycallService_DataSource;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_HappycallService_CallWebService implements Fragment_HappycallService_DataSource {
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<GetHappyCallListResult> getHappycallList(Map<String, String> headers) {
        MutableLiveData<GetHappyCallListResult> mut = new MutableLiveData<>();

        // The interface method is getHappycallList but the Retrofit method is getHappyCallList;
        // the two names differ only in letter case.
        actionsRetrotit.getHappyCallList(headers)
                .enqueue(new Callback<GetHappyCallListResult>() {
                    @Override
                    public void onResponse(@NotNull Call<GetHappyCallListResult> call,
                                           @NotNull Response<GetHappyCallListResult> response) {

                        if (response.isSuccessful()) {
                            mut.setValue(response.body());
                        } else {
                            // Unlike the other files here, this branch logs only the status code,
                            // with the request name in the message under a single tag, and not the
                            // error body; the LiveData stays unset.
                            Log.i("errorCode_error","getHappyCallList: " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<GetHappyCallListResult> call, @NotNull Throwable t) {
                        // Transport and conversion failures go to ShowError and leave the LiveData
                        // unset.
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                    }
                });
        return mut;

    }
}
