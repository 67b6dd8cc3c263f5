/*
 * Declares the login calls: sending a mobile number with a version string, checking a code against
 * a mobile number, and a forget-password request carried in a body object. Each takes the header
 * map and returns observable LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.BodyParameter.ForgetPassword_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.LoginResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;

import java.util.Map;

public interface  Login_DataSource {
    /**
     * mobile and version are adjacent Strings, so passing them swapped still compiles.
     */
    public MutableLiveData<LoginResult> login(Map<String, String> getheader, String mobile, String version);
    /**
     * mobile and code are both Strings, so keep mobile first.
     */
    public MutableLiveData<VerificationCodeResult> verificationCellPhone(Map<String, String> getheader, String mobile, String code);
    public MutableLiveData<GlobalResponseResult> forgetPassword(Map<String, String> getheader, ForgetPassword_bodyParameter body);
}
