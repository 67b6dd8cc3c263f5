/*
 * Fetches the archive service list. getArchiveServiceList sends the caller's headers through
 * ActionsRetrotit and returns a new MutableLiveData, which is later set with the body of a 2xx
 * reply.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ArchiveServiceResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Fragment_ArchiveServices_DataSource;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_ArchiveServices_CallWebService  implements Fragment_ArchiveServices_DataSource {
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();
    @Override
    public MutableLiveData<ArchiveServiceResult> getArchiveServiceList(Map<String, String> headers) {
        MutableLiveData<ArchiveServiceResult> mut = new MutableLiveData<>();

        actionsRetrotit.getArchiveServiceList(headers)
                .enqueue(new Callback<ArchiveServiceResult>() {
                    @Override
                    public void onResponse(@NotNull Call<ArchiveServiceResult> call, @NotNull Response<ArchiveServiceResult> response) {

                        // Only statuses 200 through 299 set a value, and a 2xx reply without a
                        // body sets null. Any other status is only logged, so observers are never
                        // called for it.
                        if (response.isSuccessful()) {
                            mut.setValue(response.body());
                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ArchiveServiceResult> call, @NotNull Throwable t) {
                        // Network errors and bodies that cannot be converted end here; ShowError
                        // is called and the LiveData stays unset.
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        // Returned at once, before any reply arrives; its value stays null until onResponse sets
        // one.
        return mut;
    }
}
