/*
 * Talks to the customer-profile endpoints, covering reads of account data and lists as well as
 * profile and avatar updates. Every method follows the same path: create a LiveData, enqueue the
 * Retrofit call, return the still-empty LiveData, and fill it from the callback only on a 2xx
 * reply. Error codes are written to the log, and transport or conversion failures go to
 * B_FalideErrorCallBack.ShowError. Neither sets a value, so a screen waiting on the LiveData sees
 * nothing in those cases. Most methods send the caller's header map, while getDhcc and
 * getBrandList send none.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.BrandResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.CustomerInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Profile_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile_CallWebService implements Profile_DataSource {

    /**
     * Obtained from ApiProvider once per instance; all seven methods send their requests through
     * this reference.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<CustomerInfoResult> getCustomerInfo(Map<String, String> headers) {
        MutableLiveData<CustomerInfoResult> mut = new MutableLiveData<>();

        actionsRetrotit.getCustomerInfo(headers).enqueue(new Callback<CustomerInfoResult>() {
            @Override
            public void onResponse(Call<CustomerInfoResult> call, Response<CustomerInfoResult> response) {
                // A successful reply may still carry a null body, for example a 204, and in that
                // case observers are notified with null.
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<CustomerInfoResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * Each call starts a separate request and returns a new LiveData, so re-calling on every
     * screen visit means observers must subscribe to the new one; this class never sets the old
     * one again.
     */
    @Override
    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManList(Map<String, String> headers) {
        MutableLiveData<FavoriteServiceManResult> mut = new MutableLiveData<>();

        actionsRetrotit.getFavoriteServiceManList(headers).enqueue(new Callback<FavoriteServiceManResult>() {
            @Override
            public void onResponse(Call<FavoriteServiceManResult> call, Response<FavoriteServiceManResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FavoriteServiceManResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * All nineteen profile fields are Strings, including the id fields, lat and lng, and they are
     * passed by position after the header map. Swapping two of them, say lat and lng, still
     * compiles but sends each value under the other's field.
     */
    @Override
    public MutableLiveData<VerificationCodeResult> setUpdateProfile(Map<String, String> headers, String name, String family, String email, String phone, String address, String plaque, String unit, String postalCode, String password, String mobile, String avatar, String sexId, String sexName, String cityId, String cityName, String statusUnitId, String statusUnitName, String lat, String lng) {
        MutableLiveData<VerificationCodeResult> mut = new MutableLiveData<>();

        // The reply type is VerificationCodeResult rather than GlobalResponseResult, so observers
        // read the update outcome through that model.
        actionsRetrotit.setUpdateProfile(headers, name, family, email, phone, address, plaque, unit, postalCode, password, mobile, avatar, sexId, sexName, cityId, cityName, statusUnitId, statusUnitName, lat, lng).enqueue(new Callback<VerificationCodeResult>() {
            @Override
            public void onResponse(Call<VerificationCodeResult> call, Response<VerificationCodeResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<VerificationCodeResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * Sends only the header map and reads back a GlobalResponseResult. As with the other methods,
     * a non-2xx reply leaves the returned LiveData without a value.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> getIsUpdateProfile(Map<String, String> headers) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        actionsRetrotit.getIsUpdateProfile(headers).enqueue(new Callback<GlobalResponseResult>() {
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

    @Override
    public MutableLiveData<Dhcc> getDhcc() {
        // MediatorLiveData is a subclass of MutableLiveData. With no sources added it behaves as a
        // plain MutableLiveData here, so setValue below works the same way.
        MutableLiveData<Dhcc> mut = new MediatorLiveData<>();
        actionsRetrotit.getDhcc("", "").enqueue(new Callback<Dhcc>() {
            @Override
            public void onResponse(Call<Dhcc> call, Response<Dhcc> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<Dhcc> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    @Override
    public MutableLiveData<BrandResult> getBrandList() {
        MutableLiveData<BrandResult> mut = new MediatorLiveData<>();

        // No header map is passed here, unlike the customer-specific calls above.
        actionsRetrotit.getBrandList().enqueue(new Callback<BrandResult>() {
            @Override
            public void onResponse(Call<BrandResult> call, Response<BrandResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<BrandResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        return mut;
    }

    /**
     * image is sent as a single String through the same call pattern as the other methods. The
     * returned LiveData is again a MediatorLiveData used as a plain MutableLiveData.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setAvatar(Map<String, String> headers, String image) {
        MutableLiveData<GlobalResponseResult> mut = new MediatorLiveData<>();

        actionsRetrotit.setAvatar(headers, image).enqueue(new Callback<GlobalResponseResult>() {
            @Override
            public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                // Logs the whole Response and its success flag before branching, so every reply,
                // good or bad, leaves a trace in logcat.
                Log.i("errorCode_error_4", response.toString());
                Log.i("errorCode_error_5", response.isSuccessful() + "");

                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {

                    // This error branch logs the code and the HTTP status message instead of the
                    // error body that the other methods log.
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_3", response.message());
                }
            }

            // As elsewhere, a failure passes its Throwable to ShowError and mut stays empty, so a
            // screen observing the avatar upload gets nothing through the LiveData.
            @Override
            public void onFailure(Call<GlobalResponseResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        return mut;
    }
}
