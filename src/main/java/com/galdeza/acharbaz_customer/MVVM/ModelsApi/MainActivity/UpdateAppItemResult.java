/*
 * Holds the update check reply: a result flag, a message and an update flag that Gson reads from
 * JSON.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of update1.
 */
public class UpdateAppItemResult {

    /**
     * False when "result" is missing, as a primitive boolean default.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * True when a newer version of the app is out.
     */
    @Expose
    @SerializedName("update")
    private boolean update;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * The update flag has only this getter and no setter, so only Gson's parsing sets it; a
     * missing "update" key reads as false.
     */
    public boolean getUpdate() {
        return update;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
