/*
 * Handles the support area's network calls, covering both reads of FAQ, department and ticket data
 * and writes such as votes, seen markers and new suggestions. Every method creates its own
 * MutableLiveData, enqueues one Retrofit request with the caller's header map and returns
 * immediately, so the value arrives later from Retrofit's callback. A 2xx reply sets the body. An
 * error status only logs the code, and a failure only calls B_FalideErrorCallBack.ShowError,
 * leaving the LiveData unset. No state is kept between calls apart from the Retrofit reference, so
 * calls may be made in any order.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqFullResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.SupportResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Support_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Support_CallWebService implements Support_DataSource {

    /**
     * Single Retrofit interface for this instance, taken from ApiProvider at construction and used
     * by all nine methods.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    /**
     * Only the header map is sent, and the reply model is SupportResult, which differs from the
     * FaqListResult returned by getFaqList.
     */
    @Override
    public MutableLiveData<SupportResult> getSupportFaq(Map<String, String> headers) {
        MutableLiveData<SupportResult> mut = new MutableLiveData<>();
        actionsRetrotit.getSupportFaq(headers).enqueue(new Callback<SupportResult>() {
            @Override
            public void onResponse(Call<SupportResult> call, Response<SupportResult> response) {
                // isSuccessful covers codes 200 to 299; any other status lands in the else branch
                // and only writes to the log.
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<SupportResult> call, Throwable t) {
                // Timeouts and connection errors arrive here instead of onResponse. The Throwable
                // is passed to ShowError together with G.getInstance(), and mut keeps no value.
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * Each call fetches the answer list afresh, so polling it repeatedly creates one new request
     * and one new LiveData per call.
     */
    @Override
    public MutableLiveData<AnswerSupportListResult> getAnswerSupport(Map<String, String> headers) {
        MutableLiveData<AnswerSupportListResult> mut = new MutableLiveData<>();
        actionsRetrotit.getAnswerSupport(headers).enqueue(new Callback<AnswerSupportListResult>() {
            @Override
            public void onResponse(Call<AnswerSupportListResult> call, Response<AnswerSupportListResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<AnswerSupportListResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * ticketNo identifies the ticket to mark. Calling again for the same ticket sends another
     * request, since this class keeps no record of what was already marked.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setTicketSeen(Map<String, String> headers, String ticketNo) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        actionsRetrotit.setTicketSeen(headers, ticketNo).enqueue(new Callback<GlobalResponseResult>() {
            @Override
            public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<GlobalResponseResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        // The returned LiveData emits at most once, because only this request's callback sets it.
        return mut;
    }

    /**
     * categoryId and action are forwarded unchanged, with no validation or defaulting here, so an
     * empty or null value reaches ActionsRetrotit as given.
     */
    @Override
    public MutableLiveData<FaqListResult> getFaqList(Map<String, String> headers, String categoryId, String action) {
        MutableLiveData<FaqListResult> mut = new MutableLiveData<>();
        actionsRetrotit.getFaqList(headers, categoryId, action).enqueue(new Callback<FaqListResult>() {
            @Override
            public void onResponse(Call<FaqListResult> call, Response<FaqListResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FaqListResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        return mut;
    }

    /**
     * Works like getFaqList but is keyed by faqId, and the reply is a FaqFullResult.
     */
    @Override
    public MutableLiveData<FaqFullResult> getFaqFull(Map<String, String> headers, String faqId, String action) {
        MutableLiveData<FaqFullResult> mut = new MutableLiveData<>();
        actionsRetrotit.getFaqFull(headers, faqId, action).enqueue(new Callback<FaqFullResult>() {
            @Override
            public void onResponse(Call<FaqFullResult> call, Response<FaqFullResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FaqFullResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * With Call<Void>, Retrofit builds no body object, so on success response.body() is null and
     * observers receive setValue(null). LiveData still notifies on a null value, so an observer
     * can treat any emission as success.
     */
    @Override
    public MutableLiveData<Void> setFaqLikeDisLike(Map<String, String> headers, String faqId, String status) {
        MutableLiveData<Void> mut = new MutableLiveData<>();
        actionsRetrotit.setFaqLikeDisLike(headers, faqId, status).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // For example, a 200 reply to a like or dislike gives one observer call with a
                    // null argument, while a 500 reply gives none.
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        // Returns at once, while the like or dislike is sent in the background.
        return mut;
    }

    /**
     * The department list needs only the headers. The caller receives a DepartmentListResult once,
     * or never if the request does not succeed.
     */
    @Override
    public MutableLiveData<DepartmentListResult> getSupportDepartmentList(Map<String, String> headers) {
        MutableLiveData<DepartmentListResult> mut = new MutableLiveData<>();
        actionsRetrotit.getSupportDepartmentList(headers).enqueue(new Callback<DepartmentListResult>() {
            @Override
            public void onResponse(Call<DepartmentListResult> call, Response<DepartmentListResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<DepartmentListResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        return mut;
    }

    /**
     * Ticket numbers are fetched with only the header map. onFailure here also writes a fixed
     * marker to the log before showing the error.
     */
    @Override
    public MutableLiveData<TicketNumbersListResult> getTicketNumbers(Map<String, String> headers) {
        MutableLiveData<TicketNumbersListResult> mut = new MutableLiveData<>();
        actionsRetrotit.getTicketNumbers(headers).enqueue(new Callback<TicketNumbersListResult>() {
            @Override
            public void onResponse(Call<TicketNumbersListResult> call, Response<TicketNumbersListResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<TicketNumbersListResult> call, Throwable t) {
                Log.i("test_________", "result_4");
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    /**
     * ticketNumber and ticketId are distinct parameters and both go into the request, as does
     * department; the method itself neither checks nor combines them.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setSuggestion(Map<String, String> headers, String text, String ticketNumber, String department, String ticketId, String image) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        // All six values, including image as one string, are forwarded in this order. Reordering
        // same-typed arguments compiles silently but sends them to the wrong fields.
        actionsRetrotit.setSuggestion(headers, text, ticketNumber, department, ticketId, image).enqueue(new Callback<GlobalResponseResult>() {
            @Override
            public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                } else {
                    Log.i("errorCode_error_1", response.code() + "");
                    Log.i("errorCode_error_2", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<GlobalResponseResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });

        // Returned before the request finishes. Observers get the GlobalResponseResult only if the
        // server answers with a 2xx status.
        return mut;
    }
}
