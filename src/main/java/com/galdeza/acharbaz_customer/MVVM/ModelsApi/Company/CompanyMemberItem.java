/*
 * One member from the company_get_member1 reply, filled by Gson from the id, name, family and
 * mobile keys; a key missing from the JSON leaves its field null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyMemberItem {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("family")
    private String family;
    /**
     * Kept as the text the server sends; if a JSON number arrives here, Gson still reads it as a
     * string.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
