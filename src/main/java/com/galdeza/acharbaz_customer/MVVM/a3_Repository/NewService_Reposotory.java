/*
 * Carries the new-service order flow to NewService_CallWebService and returns each MutableLiveData
 * untouched. The flow covers dhcc and subcategory lookups, dynamic options, addresses, available
 * days, favorite service men, final registration, detail info, extra tickets, cancelling a job and
 * viewing its factor. Unlike the other repositories here, it holds the concrete web-service class
 * rather than the interface. No order or progress state is kept, so callers drive the sequence of
 * steps by passing the right ids each time.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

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
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.NewService_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.NewService_DataSource;

import java.util.Map;

public class NewService_Reposotory implements NewService_DataSource {
    /**
     * Package-private and typed as NewService_CallWebService, so other classes in this package can
     * reach it and the concrete type's own methods can be called. Changing the source means
     * editing this declaration as well as the constructor.
     */
    NewService_CallWebService callWebService_newService;

    public NewService_Reposotory(){
        //Chooses which class is the source for data.
        callWebService_newService = new NewService_CallWebService();
    }

    @Override
    public MutableLiveData<Dhcc> getDhcc(String cityId, String catId) {
        // cityId and catId travel as strings in this order; swapping them still compiles.
        return callWebService_newService.getDhcc( cityId,  catId);
    }

    @Override
    public void setMetrix(String eventName) {
        // Event names go through the web-service object here, whereas Home_Reposotory calls
        // B_SetMetrix itself.
        callWebService_newService.setMetrix(eventName);
    }

    @Override
    public MutableLiveData<SubCategoryResult> getSubCat(String category_id) {
        // Like getDhcc, this is sent without a parameter map.
        return callWebService_newService.getSubCat(category_id);
    }

    @Override
    public MutableLiveData<OptionDynamicServiceResult> getOPtionDynamicService(Map<String, String> parameterMap, String catId, String subCatId) {
        // catId comes before subCatId; both are strings, so the compiler will not catch a
        // swap.
        return callWebService_newService.getOPtionDynamicService(parameterMap,catId,subCatId);
    }

    @Override
    public MutableLiveData<AddressResult> getAddressList(Map<String, String> parameterMap) {
        return  callWebService_newService.getAddressList(parameterMap);
    }

    @Override
    public MutableLiveData<DayItemForNewServiceResult> getDayListForNewService(Map<String, String> parameterMap) {
        return callWebService_newService.getDayListForNewService(parameterMap);
    }

    @Override
    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManCat(Map<String, String> parameterMap, String categoryId) {
        // categoryId is forwarded as a separate string next to the map.
        return callWebService_newService.getFavoriteServiceManCat(parameterMap,categoryId);
    }

    @Override
    public MutableLiveData<SetFinalNewServiceResult> setFinalNewService(Map<String, String> parameterMap, RegisterTicket_bodyParameter registerTicket_bodyParameter) {
        // The registration, detail info and add-ticket requests send body parameter objects; the
        // repository neither builds nor checks them.
        return callWebService_newService.setFinalNewService(parameterMap,registerTicket_bodyParameter);
    }

    @Override
    public MutableLiveData<DetileServiceInfoResult> getDetailServiceInfo(Map<String, String> parameterMap, DetailServiceInfo_bodyParameter detailServiceInfo_bodyParameter) {
        return callWebService_newService.getDetailServiceInfo(parameterMap,detailServiceInfo_bodyParameter);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setNewTicketOnOrder(Map<String, String> parameterMap, AddTicketOnOrder_bodyParameter addTicketOnOrder_bodyParameter) {
        return callWebService_newService.setNewTicketOnOrder(parameterMap,addTicketOnOrder_bodyParameter);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> cancelJob(Map<String, String> parameterMap, String jobId, String text) {
        // jobId then text, both strings, so a swapped call still compiles.
        return callWebService_newService.cancelJob(parameterMap,jobId,text);

    }

    @Override
    public MutableLiveData<FactorItemResult> viewFactorOnService(Map<String, String> parameterMap, String jobId) {
        // Returns the delegate's LiveData reference itself, so observers get whatever the
        // web-service object posts.
        return callWebService_newService.viewFactorOnService(parameterMap,jobId);

    }
}
