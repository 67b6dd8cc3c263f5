/*
 * Gson reads each element of the invoice "services" array into a category name and a subcategory
 * name, both plain text.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category and subcategory name pair of the invoice.
 */
public class FactorServiceItems {

    @Expose
    @SerializedName("cat")
    private String cat;
    /**
     * Null when an element omits "subcat", independent of "cat".
     */
    @Expose
    @SerializedName("subcat")
    private String subcat;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSubcat() {
        return subcat;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

}
