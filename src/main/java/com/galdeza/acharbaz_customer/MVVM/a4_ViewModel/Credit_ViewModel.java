/*
 * Exposes the user's credit data: the bank card, the financial turnover, transaction income and
 * the KifPool list. It also lets the user save card details and request an affiliate cash-out.
 * Each method builds headers from the static context, calls the repository and returns its
 * LiveData. On AuthFailureError it logs the error and returns null.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCardResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_Result;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Credit_Reposotory;

public class Credit_ViewModel extends AndroidViewModel {

    /**
     * A single repository instance serves every call made on this ViewModel.
     */
    private Credit_Reposotory reposotory = new Credit_Reposotory();
    /**
     * A static field, so it is shared by every Credit_ViewModel instance. Each constructor call
     * overwrites it with the application context.
     */
    public static Context context;


    /**
     * Création du View Model
     */
    public Credit_ViewModel(@NonNull Application application) {
        super(application);
        // Taking getApplicationContext means the stored value outlives any activity. Later
        // instances replace it with the same application-wide context.
        context = application.getApplicationContext();
    }

    public LiveData<BankCardResult> getBankCardInfo(){
        try {
            // Returns null if header building fails, so observers must guard against it.
            return reposotory.getBankCardInfo(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("getBankCardInfo", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * The bank name, card number and sheba are all Strings passed by position, so the compiler
     * won't catch a swap. Their order must match the repository.
     */
    public LiveData<GlobalResponseResult> setBankCardInfo(String bankName,
                                                          String cardNumber, String shabaNumber){
        try {
            return reposotory.setBankCardInfo(GlobalValue.Headers(context),
                    bankName, cardNumber, shabaNumber);
        } catch (AuthFailureError authFailureError){
            Log.e("setBankCardInfo", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    public LiveData<Income_affiliate_gardeshMali_Result> getGardeshMali(){
        try {
            // Needs only the headers; the user is identified by whatever GlobalValue.Headers puts
            // in them.
            return reposotory.getGardeshMali(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("getGardeshMali", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    public LiveData<TransactionIncameItemResult> getTransactionIncame(){
        try {
            // Uses the same header-only pattern as getGardeshMali and returns null on
            // AuthFailureError.
            return reposotory.getTransactionIncame(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("getTransactionIncame", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    public LiveData<GlobalResponseResult> setAffiliateCash(String type){
        try {
            // Sends the type string unchanged. Errors are logged under the tag
            // getTransactionIncame, so look for that tag when this call fails.
            return reposotory.setAffiliateCash(GlobalValue.Headers(context), type);
        } catch (AuthFailureError authFailureError){
            Log.e("getTransactionIncame", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    public LiveData<KifPoolResult> getKifPoolList(){
        try {
            // Returns the repository's LiveData for the KifPool list, or null if the headers
            // cannot be built.
            return reposotory.getKifPoolList(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("getKifPoolList", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

}
