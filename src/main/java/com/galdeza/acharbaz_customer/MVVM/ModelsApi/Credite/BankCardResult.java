/*
 * Wraps one BankCard under the reply's "data" key, next to the usual result flag and message, so a
 * caller checks getResult before reading getBankCard.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get_bank_account1.
 */
public class BankCardResult {

    /**
     * A primitive boolean: if the reply has no "result" key the field keeps its default false,
     * which reads the same as an explicit false.
     */
    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The field name differs from the key "data"; only the annotation binds them, and a reply
     * without "data" leaves this null.
     */
    @Expose
    @SerializedName("data")
    private BankCard bankCard;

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

    public BankCard getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

}
