package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCardResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_Result;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface Credit_DataSource {
    /**
     * type is passed as a plain String, so any check of its value is left to the implementation
     * or the caller.
     */
    public MutableLiveData<GlobalResponseResult> setAffiliateCash(Map<String, String> getheader, String type);
    public MutableLiveData<Income_affiliate_gardeshMali_Result> getGardeshMali(Map<String, String> getheader);
    public MutableLiveData<KifPoolResult> getKifPoolList(Map<String, String> getheader);
    /**
     * bankName, cardNumber and shabaNumber are all Strings, so swapping any two still
     * compiles. Keep call sites in this order.
     */
    public MutableLiveData<GlobalResponseResult> setBankCardInfo(@HeaderMap Map<String, String> getheader, String bankName,
                                                                 String cardNumber,
                                                                 String shabaNumber);
    public MutableLiveData<BankCardResult> getBankCardInfo(@HeaderMap Map<String, String> getheader);

    public MutableLiveData<TransactionIncameItemResult> getTransactionIncame(Map<String, String> getheader);
}
