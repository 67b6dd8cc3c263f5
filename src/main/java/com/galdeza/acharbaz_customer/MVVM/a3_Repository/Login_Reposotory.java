/*
 * Sends login, phone verification and forgot-password requests to Login_CallWebService and returns
 * the MutableLiveData each call gives back. No session, phone number or token is kept here, so
 * callers handle any ordering between login and verification.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.BodyParameter.ForgetPassword_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.LoginResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Login_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Login_DataSource;

import java.util.Map;

public class Login_Reposotory implements Login_DataSource {
    private Login_DataSource callWebService;

    public Login_Reposotory  (){
        //Chooses which class is the source for data.
        callWebService = new Login_CallWebService();
    }

    @Override
    public MutableLiveData<LoginResult> login(Map<String, String> parameterMap, String cellPhone, String versionCode) {
        // cellPhone then versionCode, both strings, in the interface's order.
        return callWebService.login(parameterMap, cellPhone, versionCode);
    }

    @Override
    public MutableLiveData<VerificationCodeResult> verificationCellPhone(Map<String, String> parameterMap, String cellPhone, String verificationCode) {
        // cellPhone has to be passed again here, because this class does not keep it from login.
        return callWebService.verificationCellPhone(parameterMap,cellPhone,verificationCode);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> forgetPassword(Map<String, String> parameter, ForgetPassword_bodyParameter forgetPassword_bodyParameter) {
        // The forgot-password data travels as one body parameter object rather than as separate
        // strings.
        return callWebService.forgetPassword(parameter,forgetPassword_bodyParameter);
    }
}
