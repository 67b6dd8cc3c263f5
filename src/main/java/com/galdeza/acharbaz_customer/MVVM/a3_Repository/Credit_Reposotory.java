/*
 * Hands each credit request to Credit_CallWebService and returns the MutableLiveData it produces.
 * The requests cover reading and writing the bank card, financial turnover, income transactions,
 * affiliate cash-out and the kif pool list. Nothing is cached or checked here, and each call
 * reaches the delegate with its arguments untouched.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCardResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_Result;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Credit_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Credit_DataSource;

import java.util.Map;

public class Credit_Reposotory implements Credit_DataSource {
    /**
     * The only state in the class. It is set once in the constructor and never reassigned, so
     * every method uses the same web-service object.
     */
    private Credit_DataSource callWebService;
    public Credit_Reposotory (){
        //Chooses which class is the source for data.
        callWebService = new Credit_CallWebService();
    }

    @Override
    public MutableLiveData<BankCardResult> getBankCardInfo(Map<String, String> parameterMap) {
        return callWebService.getBankCardInfo(parameterMap);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setBankCardInfo(Map<String, String> parameterMap, String bankName, String cardNumber, String shabaNumber) {
        // bankName, cardNumber and shabaNumber are all strings, so the compiler does not check their
        // order; keep it matching the interface.
        return callWebService.setBankCardInfo(parameterMap,bankName, cardNumber,shabaNumber);
    }

    @Override
    public MutableLiveData<Income_affiliate_gardeshMali_Result> getGardeshMali(Map<String, String> parameterMap) {
        // The result arrives typed as Income_affiliate_gardeshMali_Result; this layer does no
        // mapping between types.
        return callWebService.getGardeshMali(parameterMap);
    }

    @Override
    public MutableLiveData<TransactionIncameItemResult> getTransactionIncame(Map<String, String> parameterMap) {
        return callWebService.getTransactionIncame(parameterMap);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setAffiliateCash(Map<String, String> parameterMap, String type) {
        // type travels as a String with no check at this layer.
        return callWebService.setAffiliateCash(parameterMap,type);
    }

    @Override
    public MutableLiveData<KifPoolResult> getKifPoolList(Map<String, String> parameterMap) {
        return callWebService.getKifPoolList(parameterMap);
    }
}
