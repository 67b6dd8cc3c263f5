/*
 * Company-panel operations run through CompanyPanel_DataSource: listing, adding and deleting
 * companies, adding, listing and removing members, setting a company on a service, and loading
 * provinces and cities. Each method passes its arguments unchanged to the ActionsRetrotit method
 * of the same name, enqueues the Call, and hands back a MutableLiveData that the Retrofit callback
 * fills later. The methods share only the actionsRetrotit field and keep no state between calls,
 * so they can be called in any order and any number of times. The caller decides, for example,
 * which provinceId to pass when asking for cities.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.SetCompanyIdForService_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.CityResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.ProvincesResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.CompanyPanel_DataSource;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Every method here works the same way. It starts the request, returns an empty LiveData at once,
 * and sets a value only when a 2xx response arrives (deleteCompany also sets null on an HTTP
 * error). Other HTTP errors and transport failures leave the LiveData empty, so observers cannot
 * tell them apart from a request still in flight.
 */
public class CompanyPanel_CallWebService implements CompanyPanel_DataSource {
    /**
     * Set once per instance, when the object is built, from ApiProvider.apiProvider(); every
     * method in this class sends its request through it.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    /**
     * getCompanyList sends only the headers. A new LiveData is made per call, so two calls give
     * two independent LiveData objects, and an observer on the first never sees the second call's
     * result.
     */
    @Override
    public MutableLiveData<CompanyListResult> getCompanyList(Map<String, String> headers) {
        MutableLiveData<CompanyListResult> mut = new MutableLiveData<>();

        actionsRetrotit.getCompanyList(headers)
                .enqueue(new Callback<CompanyListResult>() {
                    @Override
                    public void onResponse(@NotNull Call<CompanyListResult> call, @NotNull Response<CompanyListResult> response) {

                        // isSuccessful is true only for status codes 200 through 299; any other
                        // status takes the else branch.
                        if (response.isSuccessful()) {
                            // setValue must run on the main thread, and this relies on Retrofit
                            // delivering onResponse there, which it does on Android unless another
                            // callback executor is configured. A 2xx reply with no body, such as
                            // 204, makes response.body() null, so observers can receive null here
                            // as well.
                            mut.setValue(response.body());
                        } else {
                            // The status code goes to errorCode_error_1 and errorBody().toString()
                            // to errorCode_error_2. Every method here reuses these two tags, so
                            // the log alone does not tell which request failed.
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CompanyListResult> call, @NotNull Throwable t) {
                        // onFailure runs when no HTTP response was read, as on a network error, or
                        // when the body could not be converted; the Throwable goes to ShowError
                        // together with G.getInstance().
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        // Returned before the request finishes, so getValue() on it returns null until the
        // callback runs. An observer added after the value is set still receives it, since
        // LiveData keeps its latest value.
        return mut;

    }

    /**
     * Observers of deleteCompany get null both after an error status and after a 2xx reply with an
     * empty body, so null alone does not tell them which happened; only a transport failure leaves
     * them uncalled.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> deleteCompany(Map<String, String> headers, String companyId) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        actionsRetrotit.deleteCompany(headers,companyId)
                .enqueue(new Callback<GlobalResponseResult>() {
                    @Override
                    public void onResponse(@NotNull Call<GlobalResponseResult> call, @NotNull Response<GlobalResponseResult> response) {

                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            // An error status goes to ShowError, as a transport failure does, and
                            // null is set, so the screen's observer runs and frees the screen.
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                            // Wrapping the Response in Retrofit's HttpException gives ShowError a
                            // Throwable that carries the status code and the response.
                            B_FalideErrorCallBack.ShowError(G.getInstance(), new HttpException(response));
                            mut.setValue(null);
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
     * mobile and companyId are both Strings. The compiler cannot catch them being
     * swapped, so keep the order matching ActionsRetrotit.addMemberToCompany.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> addMemberToCompany(Map<String, String> headers, String mobile, String companyId) {
        // Unlike deleteCompany, an error status here is only logged, so an observer waiting on
        // this LiveData is never called for a 4xx or 5xx reply.
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        actionsRetrotit.addMemberToCompany(headers,mobile,companyId).enqueue(new Callback<GlobalResponseResult>() {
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
     * companyId is passed straight to ActionsRetrotit.getCompanyMemberList. The whole
     * CompanyMemberListResult, or null for a 2xx reply without a body, becomes the LiveData value.
     */
    @Override
    public MutableLiveData<CompanyMemberListResult> getCompanyMemberList(Map<String, String> headers, String companyId) {
        MutableLiveData<CompanyMemberListResult> mut = new MutableLiveData<>();

        actionsRetrotit.getCompanyMemberList(headers, companyId)
                .enqueue(new Callback<CompanyMemberListResult>() {
                    @Override
                    public void onResponse(@NotNull Call<CompanyMemberListResult> call, @NotNull Response<CompanyMemberListResult> response) {

                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CompanyMemberListResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;
    }

    /**
     * memberId and companyId are both Strings, so a swapped pair still compiles; keep the order
     * matching ActionsRetrotit.deleteMemberFromCompany.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> deleteMemberFromCompany(Map<String, String> headers, String memberId, String companyId) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        actionsRetrotit.deleteMemberFromCompany(headers, memberId, companyId)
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
     * The body-parameter object is handed to ActionsRetrotit as given; this method neither checks
     * nor copies it.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> setCompanyIdForService(Map<String, String> headers, SetCompanyIdForService_bodyParameter setCompanyIdForService_bodyParameter) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

        actionsRetrotit.setCompanyIdForService(headers, setCompanyIdForService_bodyParameter)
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
     * getProvincesList is the only method here that sends no headers map, so it takes no arguments
     * at all.
     */
    @Override
    public MutableLiveData<ProvincesResult> getProvincesList() {
        MutableLiveData<ProvincesResult> mut = new MutableLiveData<>();
        actionsRetrotit.getProvincesList()
                .enqueue(new Callback<ProvincesResult>() {
                    @Override
                    public void onResponse(@NotNull Call<ProvincesResult> call, @NotNull Response<ProvincesResult> response) {
                        if (response.isSuccessful()) {

                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ProvincesResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;
    }

    /**
     * provinceId is a String passed as it is; nothing here checks it against an earlier
     * getProvincesList result.
     */
    @Override
    public MutableLiveData<CityResult> getCityListByProvinceId(Map<String, String> headers, String provinceId) {
        MutableLiveData<CityResult> mut = new MutableLiveData<>();
        actionsRetrotit.getCityListByProvinceId(headers,provinceId)
                .enqueue(new Callback<CityResult>() {
                    @Override
                    public void onResponse(@NotNull Call<CityResult> call, @NotNull Response<CityResult> response) {

                        if (response.isSuccessful()) {
                            mut.setValue(response.body());

                        } else {
                            Log.i("errorCode_error_1",""+response.code());
                            Log.i("errorCode_error_2",""+response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CityResult> call, @NotNull Throwable t) {
                        B_FalideErrorCallBack.ShowError(G.getInstance(), t);

                    }
                });
        return mut;
    }

    /**
     * All nine data fields after headers are Strings passed by position. A swap, for example of
     * nationalId and economicCode, compiles and sends the wrong values, so keep the order matching
     * ActionsRetrotit.addNewCompany.
     */
    @Override
    public MutableLiveData<GlobalResponseResult> addNewCompany(Map<String, String> headers, String companyName, String economicCode, String nationalId, String registrationNumber, String phoneNumber, String provinceId, String cityId, String address, String postalCode) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();

            actionsRetrotit.addNewCompany(headers, companyName, economicCode, nationalId,
                    registrationNumber,  phoneNumber, provinceId, cityId, address, postalCode)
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

        // As in the other methods, the Call is not kept, so nothing here can cancel the request.
        // The callback still runs and sets the LiveData even if the caller no longer observes it.
        return mut;
    }
}
