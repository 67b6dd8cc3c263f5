/*
 * Wraps the serviceman info reply: result and message come from the top level and the data object
 * is parsed into a ServiceManInfo.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of servicemaninfo1.
 */
public class ServiceManInfoResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null if data is missing or null in the reply; guard for that before reading its fields.
     */
    @Expose
    @SerializedName("data")
    private ServiceManInfo serviceManInfo;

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

    public ServiceManInfo getServiceManInfo() {
        return serviceManInfo;
    }

    public void setServiceManInfo(ServiceManInfo serviceManInfo) {
        this.serviceManInfo = serviceManInfo;
    }

}
