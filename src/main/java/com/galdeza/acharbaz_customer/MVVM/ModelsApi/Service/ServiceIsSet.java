/*
 * Gson decodes one entry of the archived-services list: id, serviceman text, price, registration
 * date and category icon, all as text.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One finished service of the user. An empty "servicemen" means none was assigned.
 */
public class ServiceIsSet {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Null when the key is missing and "" when sent empty; an emptiness check needs a null test
     * first.
     */
    @Expose
    @SerializedName("servicemen")
    private String servicemen;
    /**
     * A JSON number such as 90000 arrives as "90000"; parse it before any arithmetic.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Raw date text from the reply, not parsed here.
     */
    @Expose
    @SerializedName("date_register")
    private String dateRegister;
    @Expose
    @SerializedName("category_icon")
    private String categoryIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServicemen() {
        return servicemen;
    }

    public void setServicemen(String servicemen) {
        this.servicemen = servicemen;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDateRegister() {
        return dateRegister;
    }

    public void setDateRegister(String dateRegister) {
        this.dateRegister = dateRegister;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

}
