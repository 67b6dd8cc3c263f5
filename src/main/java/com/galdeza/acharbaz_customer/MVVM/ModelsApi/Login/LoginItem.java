/*
 * Holds the login outcome in three fields: whether the number is registered, whether the user is
 * new, and an error text.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of LoginResult. When is_register is false, "error" is shown.
 */
public class LoginItem {

    /**
     * A primitive boolean, so an absent "is_register" key leaves it false, and the error path is
     * then taken.
     */
    @Expose
    @SerializedName("is_register")
    private boolean isRegister;
    /**
     * Also false when its key is missing; nothing here ties its value to isRegister.
     */
    @Expose
    @SerializedName("is_user_new")
    private boolean isUserNew;
    @Expose
    @SerializedName("error")
    private String error;

    public boolean getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public boolean getIsUserNew() {
        return isUserNew;
    }

    public void setIsUserNew(boolean isUserNew) {
        this.isUserNew = isUserNew;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
