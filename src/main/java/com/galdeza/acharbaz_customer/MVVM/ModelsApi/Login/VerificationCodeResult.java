/*
 * Wraps one VerificationCodeItem under "data" with the result flag and message; both calls that
 * return user data share this shape.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of verification1 and modifyprofile1.
 */
public class VerificationCodeResult {

    /**
     * Left false when the key is missing, since it is a primitive boolean.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The whole user profile sits in this one object; a reply without "data" leaves it null, so
     * check for null before reading any profile field.
     */
    @Expose
    @SerializedName("data")
    private VerificationCodeItem verificationCodeItem;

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

    public VerificationCodeItem getVerificationCodeItem() {
        return verificationCodeItem;
    }

    public void setVerificationCodeItem(VerificationCodeItem verificationCodeItem) {
        this.verificationCodeItem = verificationCodeItem;
    }

}
