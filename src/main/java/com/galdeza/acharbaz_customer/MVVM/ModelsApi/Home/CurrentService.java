/*
 * Holds the currentService block of the home payload as four Strings: category, subcategory,
 * registration time and status. Nothing is parsed, so the time and status keep whatever format the
 * JSON has.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentService {

    /**
     * Gson matches keys by exact case, so this field reads "Cat" and the status field reads
     * "Status". The other two use camelCase keys, "subCat" and "registerTime".
     */
    @SerializedName("Cat")
    @Expose
    private String cat;
    @Expose
    @SerializedName("subCat")
    private String subCat;
    @SerializedName("registerTime")
    @Expose
    private String mRegisterTime;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getmCat() {
        return cat;
    }

    public void setmCat(String cat) {
        this.cat = cat;
    }

    public String getmSubCat() {
        return subCat;
    }

    public void setmSubCat(String subCat) {
        this.subCat = subCat;
    }

    public String getmRegisterTime() {
        return mRegisterTime;
    }

    public void setmRegisterTime(String mRegisterTime) {
        this.mRegisterTime = mRegisterTime;
    }

    public String getmStatus() {
        return status;
    }

    public void setmStatus(String status) {
        this.status = status;
    }

}
