/*
 * Carries one saved bank account as the JSON keys "bank", "card" and "shaba", which Gson maps to
 * the three fields below through @SerializedName.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankCard {

    @Expose
    @SerializedName("bank")
    private String bank;
    @Expose
    @SerializedName("card")
    private String card;
    /**
     * Each of these is plain text with no check here, and Gson leaves any key absent from the
     * reply as null, so readers of these getters must allow for null.
     */
    @Expose
    @SerializedName("shaba")
    private String shaba;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getShaba() {
        return shaba;
    }

    public void setShaba(String shaba) {
        this.shaba = shaba;
    }

}
