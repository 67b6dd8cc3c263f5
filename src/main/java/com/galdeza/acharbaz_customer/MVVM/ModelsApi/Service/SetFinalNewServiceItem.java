/*
 * Holds the outcome of a registration reply: Gson reads is_register, estimate and error from the
 * JSON keys named in each @SerializedName, and plain getters and setters expose them unchanged.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of SetFinalNewServiceResult. When isRegister is false, "error" is shown.
 */
public class SetFinalNewServiceItem {

    /**
     * A reply without is_register leaves this false, so a missing key cannot be told apart from an
     * explicit false.
     */
    @Expose
    @SerializedName("is_register")
    private boolean isRegister;
    @Expose
    @SerializedName("estimate")
    private String estimate;
    @Expose
    @SerializedName("error")
    private String error;

    public boolean getIsRegister() {
        return isRegister;
    }

    /**
     * Named setRegister rather than setIsRegister, unlike its getter; call sites must use this
     * exact name.
     */
    public void setRegister(boolean isRegister) {
        this.isRegister = isRegister;
    }

    public String getEstimate() {
        return estimate;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
