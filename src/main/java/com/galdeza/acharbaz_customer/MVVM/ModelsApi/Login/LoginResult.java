/*
 * Wraps one LoginItem under "data" with the reply's result flag and message; the caller checks
 * getResult, then reads getLoginItem.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login1.
 */
public class LoginResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The field name differs from the key "data"; a reply without that key leaves this null.
     */
    @Expose
    @SerializedName("data")
    private LoginItem loginItem;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginItem getLoginItem() {
        return loginItem;
    }

    public void setLoginItem(LoginItem loginItem) {
        this.loginItem = loginItem;
    }

}
