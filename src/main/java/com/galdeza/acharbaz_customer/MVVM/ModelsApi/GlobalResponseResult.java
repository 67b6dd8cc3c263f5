package com.galdeza.acharbaz_customer.MVVM.ModelsApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the plain action calls. The top-level "result" is what B_CheckApiError reads; the
 * nested "data" says whether the action itself succeeded.
 */
public class GlobalResponseResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private GlobalResponse globalResponse;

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

    public GlobalResponse getGlobalResponse() {
        return globalResponse;
    }

    public void setGlobalResponse(GlobalResponse globalResponse) {
        this.globalResponse = globalResponse;
    }

}
