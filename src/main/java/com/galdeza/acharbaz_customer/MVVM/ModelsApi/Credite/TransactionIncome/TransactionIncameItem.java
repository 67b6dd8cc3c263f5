/*
 * Models a transaction-income summary read from JSON. It has totals (paid, registered, remained
 * and min_cash) as Strings, per-customer Detail_TransactionIncome rows under "details", a
 * successful-ticket object and a bank card. Any missing key leaves its field null, so callers
 * check the list before iterating it.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionIncameItem {
    /**
     * Holds the rows from the JSON "details" array; this is null rather than empty when the key is
     * absent.
     */
    @SerializedName("details")
    private List<Detail_TransactionIncome> detailTransactionIncomes;
    @SerializedName("min_cash")
    private String minCash;
    @Expose
    private String paid;
    @Expose
    private String registered;
    @Expose
    private String remained;
    /**
     * Under the same key "successful_ticket", this class expects a nested object, while
     * Detail_TransactionIncome reads that key as a String.
     */
    @SerializedName("successful_ticket")
    private SuccessfulTicket_TransactionIncome successfulTicketTransactionIncome;
    /**
     * The user's stored bank account, or null when none is stored.
     */
    @SerializedName("bank_card")
    private BankCard bankCard;

    public List<Detail_TransactionIncome> getDetailTransactionIncomes() {
        return detailTransactionIncomes;
    }

    public void setDetailTransactionIncomes(List<Detail_TransactionIncome> detailTransactionIncomes) {
        this.detailTransactionIncomes = detailTransactionIncomes;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getRemained() {
        return remained;
    }

    public void setRemained(String remained) {
        this.remained = remained;
    }

    public String getMinCash() {
        return minCash;
    }

    public void setMinCash(String minCash) {
        this.minCash = minCash;
    }

    public SuccessfulTicket_TransactionIncome getSuccessfulTicketTransactionIncome() {
        return successfulTicketTransactionIncome;
    }

    public void setSuccessfulTicketTransactionIncome(SuccessfulTicket_TransactionIncome successfulTicketTransactionIncome) {
        this.successfulTicketTransactionIncome = successfulTicketTransactionIncome;
    }

    /**
     * Read-only: the field has no setter, so only deserialization sets it.
     */
    public BankCard getBankCard() {
        return bankCard;
    }
}
