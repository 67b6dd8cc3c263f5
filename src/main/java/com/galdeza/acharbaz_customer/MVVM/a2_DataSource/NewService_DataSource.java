/*
 * Declares the data-layer calls behind building a new service request. These cover addresses, Dhcc
 * data by city and category, subcategories, dynamic options for a category and subcategory,
 * available days, and favorite service men. They also cover service details, final registration,
 * and, for an existing ticket, its factor, its cancellation or adding a ticket on an order. Most
 * calls take the caller's header map, but getDhcc, getSubCat and setMetrix do not. Every call
 * except setMetrix returns a MutableLiveData for the caller to observe.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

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

import java.util.Map;

public interface NewService_DataSource {
    public MutableLiveData<AddressResult> getAddressList(Map<String, String> getheader);
    /**
     * This method returns void, so the caller gets nothing back to observe.
     */
    public void setMetrix(String eventName);
    /**
     * cityId and catId are both Strings, so keep this order at every call site.
     */
    public MutableLiveData<Dhcc> getDhcc(String cityId, String catId);
    public MutableLiveData<SubCategoryResult> getSubCat(String catid);
    /**
     * catId and subCatId must be given in this order. Both are Strings, so a swap compiles.
     */
    public MutableLiveData<OptionDynamicServiceResult> getOPtionDynamicService(Map<String, String> getheader, String catId, String subCatId);
    public MutableLiveData<DayItemForNewServiceResult> getDayListForNewService(Map<String, String> getheader);
    /**
     * The request data travels in an AddTicketOnOrder_bodyParameter object instead of loose String
     * arguments, so there is no argument order to get wrong.
     */
    public MutableLiveData<GlobalResponseResult> setNewTicketOnOrder(Map<String, String> getheader, AddTicketOnOrder_bodyParameter addTicketOnOrder_bodyParameter);
    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManCat(Map<String, String> getheader, String id_cat);
    /**
     * This call and setFinalNewService each take a body object next to the header map. They answer
     * with their own result types, DetileServiceInfoResult and SetFinalNewServiceResult, instead
     * of GlobalResponseResult.
     */
    public MutableLiveData<DetileServiceInfoResult> getDetailServiceInfo(Map<String, String> getheader, DetailServiceInfo_bodyParameter detailServiceInfo_bodyParameter);
    public MutableLiveData<SetFinalNewServiceResult> setFinalNewService(Map<String, String> getheader, RegisterTicket_bodyParameter registerTicket_bodyParameter);
    public MutableLiveData<FactorItemResult> viewFactorOnService(Map<String, String> getheader, String ticketId);
    /**
     * cancelJob and viewFactorOnService both key on ticketId. reason is a plain String, so its allowed
     * values are set by the implementation.
     */
    public MutableLiveData<GlobalResponseResult> cancelJob(Map<String, String> getheader, String ticketId, String reason);
}
