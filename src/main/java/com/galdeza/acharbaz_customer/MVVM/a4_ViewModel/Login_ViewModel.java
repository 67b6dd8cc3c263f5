/*
 * Handles sign-in: logging in with a username and app version, checking the code sent to a phone,
 * and resetting a forgotten password. Each method builds headers from the static context, forwards
 * the arguments to the repository and returns its LiveData. If GlobalValue.Headers throws
 * AuthFailureError, the method logs it under a tag named after the method and returns null.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.ForgetPassword_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.LoginResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Login_Reposotory;

public class Login_ViewModel extends AndroidViewModel {

    private Login_Reposotory reposotory = new Login_Reposotory();
    /**
     * A static field, shared by all Login_ViewModel instances, and overwritten by each constructor
     * call.
     */
    public static Context context;


    /**
     * Création du View Model
     */
    public Login_ViewModel(@NonNull Application application) {
        super(application);
        // Uses the application context, so the stored value stays valid after the login screen is
        // destroyed.
        context = application.getApplicationContext();
    }

    /**
     * Returns null when the headers cannot be built, so the caller must null-check before
     * observing. Username and version are passed on in that order.
     */
    public LiveData<LoginResult> login(String username, String version){
        try {
            return reposotory.login(GlobalValue.Headers(context),
                    username, version);
        } catch (AuthFailureError authFailureError){
            Log.e("login", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the phone number and the code together, with the phone first. Both are Strings, so
     * their order is not checked by the compiler.
     */
    public LiveData<VerificationCodeResult> verificationCellPhone(String cellPhone, String serverCode){
        try {
            return reposotory.verificationCellPhone(GlobalValue.Headers(context),
                    cellPhone, serverCode);
        } catch (AuthFailureError authFailureError){
            Log.e("verificationCellPhone", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * The body parameter is passed through unchanged. The method returns null when the headers
     * cannot be built.
     */
    public LiveData<GlobalResponseResult> forgetPassword(ForgetPassword_bodyParameter bodyParameter){
        try {
            return reposotory.forgetPassword(GlobalValue.Headers(context), bodyParameter);
        } catch (AuthFailureError authFailureError){
            Log.e("forgetPassword", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

}
