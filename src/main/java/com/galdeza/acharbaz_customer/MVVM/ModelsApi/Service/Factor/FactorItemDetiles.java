/*
 * Gson decodes the priced part of an invoice: a list of FactorSubItems rows plus total, transport,
 * tax and discount amounts, each kept as the JSON text. A JSON number such as 250000 reaches the
 * getter as "250000", so any sum must parse these strings first.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Invoice rows and totals. Amounts are text, formatted by GlobalValue.SetPrice.
 */
public class FactorItemDetiles {

    /**
     * Null when "items" is missing; rows keep the JSON array order.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<FactorSubItems> arrayList_factorSubItems;
    /**
     * Taken from the reply as given; nothing here checks it against the row totals or the tax and
     * discount.
     */
    @Expose
    @SerializedName("total_price")
    private String totalPrice;
    @Expose
    @SerializedName("transportation_cost")
    private String transportationCost;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("discount")
    private String discount;

    public ArrayList<FactorSubItems> getArrayList_factorSubItems() {
        return arrayList_factorSubItems;
    }

    public void setArrayList_factorSubItems(ArrayList<FactorSubItems> arrayList_factorSubItems) {
        this.arrayList_factorSubItems = arrayList_factorSubItems;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTransportationCost() {
        return transportationCost;
    }

    public void setTransportationCost(String transportationCost) {
        this.transportationCost = transportationCost;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

}
