/*
 * Carries the requests behind NewService_DataSource, with one Retrofit call per request method.
 * Each such method returns a new MutableLiveData at once and fills it later from the callback.
 * Transport failures go to B_FalideErrorCallBack.ShowError with G's application instance. The
 * methods differ in one rule: getDhcc, getSubCat, getOPtionDynamicService and getAddressList set
 * the body for any status, so an error status reaches observers as null. The rest set it only for
 * successful responses and otherwise stay empty. setMetrix makes no request; it forwards an event
 * name to B_SetMetrix.
 */
package com.galdeza.acharbaz_customer.MVVM.a1_CallWebService;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_FalideErrorCallBack;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.AddTicketOnOrder_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.DetailServiceInfo_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.RegisterTicket_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address.AddressResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService.OptionDynamicServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.DayItemForNewServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService.DetileServiceInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.SetFinalNewServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategoryResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ActionsRetrotit;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.NewService_DataSource;
import com.galdeza.acharbaz_customer.Metrix.B_SetMetrix;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewService_CallWebService implements NewService_DataSource {
    /**
     * Retrofit interface from ApiProvider, one per instance and shared by every request method.
     */
    ActionsRetrotit actionsRetrotit = ApiProvider.apiProvider();

    @Override
    public MutableLiveData<Dhcc> getDhcc(String cityId, String catId) {
        // A plain MutableLiveData, where Home_CallWebService uses a MediatorLiveData for the same
        // kind of request.
        MutableLiveData<Dhcc> mut = new MutableLiveData<>();
        // cityId and catId are forwarded unchanged, in that order, to the Retrofit interface.
        actionsRetrotit.getDhcc(cityId, catId).enqueue(new Callback<Dhcc>() {
            @Override
            public void onResponse(Call<Dhcc> call, Response<Dhcc> response) {
                // There is no status check, and Retrofit's body() is null for an error status, so
                // observers then receive null.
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
    public void setMetrix(String eventName) {
        // Delegates directly, with no LiveData and no network call in this class.
        B_SetMetrix.setMetrix(eventName);
    }

    @Override
    public MutableLiveData<SubCategoryResult> getSubCat(String cat_id) {
        MutableLiveData<SubCategoryResult> mut = new MutableLiveData<>();
        actionsRetrotit.getSubCalList(cat_id).enqueue(new Callback<SubCategoryResult>() {
            @Override
            public void onResponse(Call<SubCategoryResult> call, Response<SubCategoryResult> response) {
                // Same null-on-error rule as getDhcc.
                mut.setValue(response.body());
            }

            @Override
            public void onFailure(Call<SubCategoryResult> call, Throwable t) {
                B_FalideErrorCallBack.ShowError(G.getInstance(), t);
            }
        });
        return mut;
    }

    @Override
    public MutableLiveData<OptionDynamicServiceResult> getOPtionDynamicService(Map<String, String> headers, String catId, String subCatId) {
        MutableLiveData<OptionDynamicServiceResult> mut = new MutableLiveData<>();
        // The try covers only building and enqueueing the call. The callbacks run later, outside
        // it, so exceptions thrown inside them are not caught here.
        try {
            actionsRetrotit.getOPtionDynamicService(headers, catId, subCatId).enqueue(new Callback<OptionDynamicServiceResult>() {
                @Override
                public void onResponse(Call<OptionDynamicServiceResult> call, Response<OptionDynamicServiceResult> response) {
                    // An error status posts null here too, as in getDhcc.
                    mut.setValue(response.body());
                }

                @Override
                public void onFailure(Call<OptionDynamicServiceResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<AddressResult> getAddressList(Map<String, String> header) {
        MutableLiveData<AddressResult> mut = new MutableLiveData<>();
        try {
            actionsRetrotit.getAddressList(header).enqueue(new Callback<AddressResult>() {
                @Override
                public void onResponse(Call<AddressResult> call, Response<AddressResult> response) {
                    // An error status posts null to the address observers as well, since the body
                    // is set without a status check.
                    mut.setValue(response.body());
                }

                @Override
                public void onFailure(Call<AddressResult> call, Throwable t) {

                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<DayItemForNewServiceResult> getDayListForNewService(Map<String, String> header) {
        MutableLiveData<DayItemForNewServiceResult> mut = new MutableLiveData<>();
        try {
            actionsRetrotit.getDayListForNewService(header).enqueue(new Callback<DayItemForNewServiceResult>() {
                @Override
                public void onResponse(Call<DayItemForNewServiceResult> call, Response<DayItemForNewServiceResult> response) {
                    // From this method on, only successful responses are published. An error
                    // status leaves the LiveData without a value and logs nothing.
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<DayItemForNewServiceResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManCat(Map<String, String> header, String catId) {
        MutableLiveData<FavoriteServiceManResult> mut = new MutableLiveData<>();
        try {
            // catId is forwarded together with the headers; the same success-only rule applies.
            actionsRetrotit.getFavoriteServiceManCat(header, catId).enqueue(new Callback<FavoriteServiceManResult>() {
                @Override
                public void onResponse(Call<FavoriteServiceManResult> call, Response<FavoriteServiceManResult> response) {
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<FavoriteServiceManResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<SetFinalNewServiceResult> setFinalNewService(Map<String, String> header, RegisterTicket_bodyParameter registerTicket_bodyParameter) {
        MutableLiveData<SetFinalNewServiceResult> mut = new MutableLiveData<>();
        try {
            // The registration body goes to Retrofit with the headers. On a failed status
            // observers get no value, so from their side it looks the same as a request still in
            // flight.
            actionsRetrotit.setFinalNewService(header, registerTicket_bodyParameter).enqueue(new Callback<SetFinalNewServiceResult>() {
                @Override
                public void onResponse(Call<SetFinalNewServiceResult> call, Response<SetFinalNewServiceResult> response) {
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<SetFinalNewServiceResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<DetileServiceInfoResult> getDetailServiceInfo(Map<String, String> header, DetailServiceInfo_bodyParameter
            detailServiceInfo_bodyParameter) {
        MutableLiveData<DetileServiceInfoResult> mut = new MutableLiveData<>();
        try {
            // The detail body parameter is forwarded unchanged; only a successful response sets
            // the result.
            actionsRetrotit.getDetailServiceInfo(header, detailServiceInfo_bodyParameter).enqueue(new Callback<DetileServiceInfoResult>() {
                @Override
                public void onResponse(Call<DetileServiceInfoResult> call, Response<DetileServiceInfoResult> response) {
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<DetileServiceInfoResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setNewTicketOnOrder(Map<String, String> header, AddTicketOnOrder_bodyParameter addTicketOnOrder_bodyParameter) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        try {
            // The ticket body goes to the interface with the headers; an error status posts
            // nothing.
            actionsRetrotit.setNewTicketOnOrder(header, addTicketOnOrder_bodyParameter).enqueue(new Callback<GlobalResponseResult>() {
                @Override
                public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<GlobalResponseResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<GlobalResponseResult> cancelJob(Map<String, String> header, String workId, String cancel_resone) {
        MutableLiveData<GlobalResponseResult> mut = new MutableLiveData<>();
        try {
            // workId and cancel_resone are forwarded as given. A rejected cancellation posts
            // nothing, so observers cannot tell it from one still pending.
            actionsRetrotit.cancelJob(header, workId, cancel_resone).enqueue(new Callback<GlobalResponseResult>() {
                @Override
                public void onResponse(Call<GlobalResponseResult> call, Response<GlobalResponseResult> response) {
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<GlobalResponseResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }

    @Override
    public MutableLiveData<FactorItemResult> viewFactorOnService(Map<String, String> header, String workId) {
        MutableLiveData<FactorItemResult> mut = new MutableLiveData<>();
        try {
            // workId is forwarded unchanged, and the result is published only for a successful
            // response.
            actionsRetrotit.viewFactorOnService(header, workId).enqueue(new Callback<FactorItemResult>() {
                @Override
                public void onResponse(Call<FactorItemResult> call, Response<FactorItemResult> response) {
                    if (response.isSuccessful()) {
                        mut.setValue(response.body());
                    }

                }

                @Override
                public void onFailure(Call<FactorItemResult> call, Throwable t) {
                    B_FalideErrorCallBack.ShowError(G.getInstance(), t);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mut;
    }
}
