/*
 * Sends the login, phone-verification and forgot-password requests through the Retrofit interface
 * and exposes each answer as a LiveData. All three methods follow one pattern. A fresh
 * MutableLiveData is returned before the call completes, and a successful response's body is set
 * on it. An error status is only logged with its code and error body, and a transport failure goes
 * to the shared error display with G's application instance. Observers therefore only see values
 * that come from successful responses.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.ForgetPassword_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.LoginResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Login_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_CallWebService implements Login_DataSource {
    /**
     * Created per instance from ApiProvider and used by every method of this class.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<LoginResult> login(Map<String, String> headers, String phoneNumber, String version) {
        MutableLiveData<LoginResult> data = new MutableLiveData<>();
        // The headers, phone number and version are passed unchanged to the Retrofit interface.
        actionsRetrotit.login(headers, phoneNumber, version).enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // Only 2xx responses reach observers. A 401, for example, leaves data unset and
                // writes two log lines instead.
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    // This branch runs only for non-2xx responses, where Retrofit supplies an
                    // error body in place of body().
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                // Network or conversion failures never touch data, so the caller's observer waits
                // without a value while the shared error display reports the failure.
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return data;
    }


    @Override
    public MutableLiveData<VerificationCodeResult> verificationCellPhone(Map<String, String> headers, String phoneNumber, String verificationCode) {
        MutableLiveData<VerificationCodeResult> data = new MutableLiveData<>();
        // The phone number and verification code go to the Retrofit interface as given; this
        // method does not check them.
        actionsRetrotit.verificationCellPhone(headers, phoneNumber, verificationCode).enqueue(new Callback<VerificationCodeResult>() {
            @Override
            public void onResponse(Call<VerificationCodeResult> call, Response<VerificationCodeResult> response) {
                if (response.isSuccessful()) {
                    data.setValue(response.body());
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
        return data;
    }

    @Override
    public MutableLiveData<GlobalResponseResult> forgetPassword(Map<String, String> headers, ForgetPassword_bodyParameter forgetPassword_bodyParameter) {
        MutableLiveData<GlobalResponseResult> data = new MutableLiveData<>();
        // The body parameter object goes to the Retrofit interface together with the headers.
        actionsRetrotit.forgetPassword(headers, forgetPassword_bodyParameter).enqueue(new Callback<GlobalResponseResult>() {
            @Override
            public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                // Same rule as login: a success sets the result, and any other status is only
                // logged.
                if (response.isSuccessful()) {
                    data.setValue(response.body());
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
        return data;
    }
}
