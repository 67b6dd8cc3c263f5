/*
 * Fetches the app-update information on each call and returns it as a LiveData that is set only
 * when the response is successful. Error statuses are logged, and transport failures go to the
 * shared error display.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity.UpdateAppItemResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.MainActivity_DataSource;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.MainActivity_ViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity_CallWebService implements MainActivity_DataSource {
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<UpdateAppItemResult> getUpdateApp() {
        MutableLiveData<UpdateAppItemResult> mut = new MutableLiveData<>();
        actionsRetrotit.getUpdateApp().enqueue(new Callback<UpdateAppItemResult>() {
            @Override
            public void onResponse(Call<UpdateAppItemResult> call, Response<UpdateAppItemResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    // An error status leaves mut unset, so observers get no value, and only the
                    // code and error body are logged.
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<UpdateAppItemResult> call, Throwable t) {
                // Unlike the other web-service classes, this reads the static
                // MainActivity_ViewModel.context at the moment of failure, so that field has to be
                // assigned before this request can fail.
                B_FalideErrorCallBack.ShowError(MainActivity_ViewModel.context, t);
            }
        });
        return mut;
    }
}
