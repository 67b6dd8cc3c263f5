/*
 * Gson maps id, name, number and title keys onto four String fields; one class serves several list
 * shapes, so any key an entry leaves out stays null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A FAQ or training category (name, number of items as text), or one FAQ title of a category.
 */
public class Faqlist {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The count is text, not an int.
     */
    @Expose
    @SerializedName("number")
    private String number;
    /**
     * Reads the JSON key title; only the Java field and accessors are spelled tittle, so renaming
     * them does not change the wire format.
     */
    @Expose
    @SerializedName("title")
    private String tittle;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

}
