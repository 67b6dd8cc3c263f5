/*
 * Bank-card and income requests go through Credit_DataSource. The methods read and save bank card
 * details, fetch the getGardeshMali, getTransactionIncame and getKifPoolList results, and send
 * setAffiliateCash with a type string. Each method passes the caller's headers and arguments to
 * the ActionsRetrotit method of the same name, enqueues it, and returns a new, empty
 * MutableLiveData. Only a 2xx reply sets that LiveData, with the body. Error statuses are only
 * logged and transport failures go to B_FalideErrorCallBack.ShowError, and in both cases observers
 * are never called.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCardResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_Result;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Credit_DataSource;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Credit_CallWebService implements Credit_DataSource {
    /**
     * Built once per instance from ApiProvider.apiProvider() and used by each of the six methods;
     * no other state is shared between them.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();
    @Override
    public MutableLiveData<BankCardResult> getBankCardInfo(Map<String, String> headers) {

        // A fresh LiveData per call means each caller gets its own result holder, and calling
        // getBankCardInfo twice starts two separate requests.
        MutableLiveData<BankCardResult> mut = new MutableLiveData<>();
        actionsRetrotit.getBankCardInfo(headers)
                .enqueue(new Callback<BankCardResult>() {
                    @Override
                    public void onResponse(@NotNull Call<BankCardResult> call, @NotNull Response<BankCardResult> response) {

                        // Only status codes 200 through 299 set a value. A 2xx reply without a
                        // body, such as 204, sets null, so observers need a null check.
                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            // Every method in this file uses the same two log tags, so filtering
                            // the log by tag does not show which request failed.
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<BankCardResult> call, @NotNull Throwable t) {
                        // onFailure runs when no response was read or its body could not be
                        // converted; this is the only place in this file that calls ShowError.
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        // Returned before the request completes and without a value; getValue() stays null until
        // onResponse sets one.
        return mut;

    }

    /**
     * bankName, cardNumber and shabaNumber are all Strings, so swapping two of them still
     * compiles; keep the order matching ActionsRetrotit.setBankCardInfo. Nothing here checks their
     * format.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setBankCardInfo(Map<String, String> headers, String bankName, String cardNumber, String shabaNumber) {

        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        actionsRetrotit.setBankCardInfo(headers, bankName, cardNumber, shabaNumber)
                .enqueue(new Callback<GlobalResponseResult>() {
                    @Override
                    public void onResponse(@NotNull Call<GlobalResponseResult> call, @NotNull Response<GlobalResponseResult> response) {

                        if (response.isSuccessful()) {

                            // After a 4xx or 5xx reply the observer is not called at all, so
                            // anything it would end, such as a progress state, stays as it was.
                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<GlobalResponseResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;

    }

    /**
     * getGardeshMali and getTransactionIncame send only the headers, and each sets the full
     * response object with no filtering or mapping.
     */
    @Override
    public MutableLiveData<Income_affiliate_gardeshMali_Result> getGardeshMali(Map<String, String> headers) {
        MutableLiveData<Income_affiliate_gardeshMali_Result> mut = new MutableLiveData<>();
        actionsRetrotit.getGardeshMali(headers)
                .enqueue(new Callback<Income_affiliate_gardeshMali_Result>() {
                    @Override
                    public void onResponse(@NotNull Call<Income_affiliate_gardeshMali_Result> call, @NotNull Response<Income_affiliate_gardeshMali_Result> response) {

                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<Income_affiliate_gardeshMali_Result> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;

    }

    @Override
    public MutableLiveData<TransactionIncameItemResult> getTransactionIncame(Map<String, String> headers) {
        MutableLiveData<TransactionIncameItemResult> mut = new MutableLiveData<>();
        actionsRetrotit.getTransactionIncame(headers)
                .enqueue(new Callback<TransactionIncameItemResult>() {
                    @Override
                    public void onResponse(@NotNull Call<TransactionIncameItemResult> call, @NotNull Response<TransactionIncameItemResult> response) {

                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<TransactionIncameItemResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;

    }

    /**
     * type is forwarded unchanged; this method does not restrict it to any set of values.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setAffiliateCash(Map<String, String> headers, String type) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        actionsRetrotit.setAffiliateCash(headers,type)
                .enqueue(new Callback<GlobalResponseResult>() {
                    @Override
                    public void onResponse(@NotNull Call<GlobalResponseResult> call, @NotNull Response<GlobalResponseResult> response) {

                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<GlobalResponseResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;

    }

    /**
     * getKifPoolList follows the same pattern and sets the KifPoolResult body as it arrives.
     */
    @Override
    public MutableLiveData<KifPoolResult> getKifPoolList(Map<String, String> headers) {
        MutableLiveData<KifPoolResult> mut = new MutableLiveData<>();
        actionsRetrotit.getKifPoolList(headers)
                .enqueue(new Callback<KifPoolResult>() {
                    @Override
                    public void onResponse(@NotNull Call<KifPoolResult> call, @NotNull Response<KifPoolResult> response) {

                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<KifPoolResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        // The enqueued Call is not kept, so nothing here can cancel it; the callback still sets
        // the LiveData even if no one observes it any more.
        return mut;


    }
}
