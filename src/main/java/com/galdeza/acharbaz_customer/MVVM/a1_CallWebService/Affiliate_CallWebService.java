package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Affiliate_DataSource;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Wraps the affiliate SMS endpoint. Each call returns a new LiveData that the Retrofit callback
 * fills at most once, later: with the body, or with null after an error status.
 */
public class Affiliate_CallWebService implements Affiliate_DataSource {
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();
    @Override
    public MutableLiveData<GlobalResponseResult> sendSmsForAffiliate(Map<String, String> headers, String cellPhone, String type) {

        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        // enqueue returns at once and the request runs in the background, so the LiveData returned
        // below starts with no value.
        actionsRetrotit.sendSmsForAffiliate(headers,cellPhone,type)
                .enqueue(new Callback<GlobalResponseResult>() {
                    @Override
                    public void onResponse(@NotNull Call<GlobalResponseResult> call, @NotNull Response<GlobalResponseResult> response) {

                        if (response.isSuccessful()) {

                            // A 2xx response can still carry a null body, and that null is set as
                            // the value.
                            mut.setValue(response.body());

                        } else {
                            // An error status goes to ShowError, as a transport failure does, and
                            // null is set, so the screen's observer runs and frees the screen.
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                            B_FalideErrorCallBack.ShowError(G.getInstance(), new HttpException(response));
                            mut.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<GlobalResponseResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;

    }
}
