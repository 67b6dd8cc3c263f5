/*
 * Wraps the home-screen network requests and turns each asynchronous Retrofit call into a LiveData
 * the caller can observe. Each request method creates a new MutableLiveData, enqueues the call and
 * returns the LiveData at once, still empty; the value arrives later from the callback, or never.
 * Transport failures go to B_FalideErrorCallBack.ShowError with the application instance from G,
 * not into the LiveData. Only the search keeps state between calls: searchCall holds the latest
 * search request so that the next search can cancel it.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Home;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Lottery;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBarResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHomeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Home_DataSource;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_CallWebService implements Home_DataSource {
    /**
     * One Retrofit service per instance, taken from ApiProvider and used by every request method
     * here.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();
    /** The search sent last; the next search cancels it. */
    Call<SearchHomeResult> searchCall;

    @Override
    public MutableLiveData<SearchHomeResult> searchHome(String s) {
        MutableLiveData<SearchHomeResult> mut = new MutableLiveData<>();
        // Cancelling first means only the newest query can publish a result. For queries "a" then
        // "ab", the call for "a" is cancelled and its LiveData stays empty, while the LiveData
        // returned for "ab" gets the answer.
        if (searchCall != null)
            searchCall.cancel();
        searchCall = actionsRetrotit.searchHome(s);

        searchCall.enqueue(new Callback<SearchHomeResult>() {
            @Override
            public void onResponse(Call<SearchHomeResult> call, Response<SearchHomeResult> response) {
                // A response can still arrive after cancel() raced with completion, so a cancelled
                // call is only logged and never sets a value.
                if (call.isCanceled()) {
                    Log.i("cancleSearchHom", "true");
                }
                else {
                // Error statuses are dropped without a log, and the LiveData stays unset, so
                // observers only see bodies from successful responses.
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                }
            }
            }

            @Override
            public void onFailure(Call<SearchHomeResult> call, Throwable t) {
                // Transport failures go to the shared error display with the application context,
                // unless a newer search cancelled this one. They never reach the LiveData, which
                // then stays empty.
                if (!call.isCanceled())
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);

            }
        });
        // Returned before the request completes; observers must wait for a value, and none comes
        // on an error status or after cancellation.
        return mut;

    }

    @Override
    public MutableLiveData<Dhcc> getDhcc() {
        // A MediatorLiveData with no sources added behaves here as a plain MutableLiveData.
        MutableLiveData<Dhcc> mut = new MediatorLiveData<>();
        actionsRetrotit.getDhcc("","").enqueue(new Callback<Dhcc>() {
            @Override
            public void onResponse(Call<Dhcc> call, Response<Dhcc> response) {
                // There is no isSuccessful check, and Retrofit's body() is null for an error
                // status, so observers receive null instead of nothing.
                mut.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Dhcc> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    @Override
    public MutableLiveData<Home> getHome(Map<String, String> headers, String firebaseToken) {
        MutableLiveData<Home> mut = new MutableLiveData<>();
        actionsRetrotit.getHome_1(headers, firebaseToken).enqueue(new Callback<Home>() {
            @Override
            public void onResponse(Call<Home> call, Response<Home> response) {
                try {
                    // The cancelled case is only logged and does not return, so the status check
                    // below still runs.
                    if (call.isCanceled()) {
                        Log.e("errorCode_isCanceled", "isCanceled");
                    }
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    } else {
                        Log.e("errorCode_", "isError");
                        Log.e("errorCode_codeError", response.code() + "");
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Home> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);

            }
        });
        return mut;
    }

    @Override
    public MutableLiveData<Cat> getCategory() {
        MutableLiveData<Cat> mut = new MediatorLiveData<>();
        actionsRetrotit.getCategory().enqueue(new Callback<Cat>() {
            @Override
            public void onResponse(Call<Cat> call, Response<Cat> response) {
                // As in getDhcc, an error status reaches observers as a null body.
                mut.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Cat> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    @Override
    public MutableLiveData<Lottery> setLottery(Map<String, String> headers) {
        MutableLiveData<Lottery> mut = new MutableLiveData<>();
        actionsRetrotit.setLottery(headers).enqueue(new Callback<Lottery>() {
            @Override
            public void onResponse(Call<Lottery> call, Response<Lottery> response) {
                // Same rule: any status sets the body, so an error status posts null.
                mut.setValue(response.body());
            }

            @Override
            public void onFailure(Call<Lottery> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    @Override
    public MutableLiveData<NotificationBarResult> getNotificationHome(Map<String, String> headers) {
        MutableLiveData<NotificationBarResult> mut = new MutableLiveData<>();
        actionsRetrotit.getNotificationHome(headers).enqueue(new Callback<NotificationBarResult>() {
            @Override
            public void onResponse(Call<NotificationBarResult> call, Response<NotificationBarResult> response) {
                // Unlike getCategory and setLottery, a failed status posts nothing here, and the
                // observers get no value.
                if (response.isSuccessful()) {
                    mut.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationBarResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    @Override
    public void setselected_publicArrayList_category_Mvvm(Cat cat) {

    }

    @Override
    public void Metrix(String eventName) {

    }
}
