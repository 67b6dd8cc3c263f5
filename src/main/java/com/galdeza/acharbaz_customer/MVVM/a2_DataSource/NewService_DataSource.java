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
     * setMetrix returns nothing and gives no LiveData to observe, unlike the other calls.
     */
    public void setMetrix(String Matrix);
    /**
     * getmatrix and id_cat are both Strings, so keep this order at every call site.
     */
    public MutableLiveData<Dhcc> getDhcc(String getmatrix, String id_cat);
    /**
     * getSubCat takes no header map.
     */
    public MutableLiveData<SubCategoryResult> getSubCat(String catid);
    /**
     * cat and subcat must be given in this order. Both are Strings, so a swap compiles.
     */
    public MutableLiveData<OptionDynamicServiceResult> getOPtionDynamicService(Map<String, String> getheader, String cat, String subcat);
    public MutableLiveData<DayItemForNewServiceResult> getDayListForNewService(Map<String, String> getheader);
    public MutableLiveData<GlobalResponseResult> setNewTicketOnOrder(Map<String, String> getheader, AddTicketOnOrder_bodyParameter get);
    public MutableLiveData<FavoriteServiceManResult> getFavoriteServiceManCat(Map<String, String> getheader, String id_cat);
    public MutableLiveData<DetileServiceInfoResult> getDetailServiceInfo(Map<String, String> getheader, DetailServiceInfo_bodyParameter detailServiceInfo_bodyParameter);
    public MutableLiveData<SetFinalNewServiceResult> setFinalNewService(Map<String, String> getheader, RegisterTicket_bodyParameter registerTicket_bodyParameter);
    public MutableLiveData<FactorItemResult> viewFactorOnService(Map<String, String> getheader, String uuid);
    /**
     * cancelJob and viewFactorOnService both key on uuid. method is a plain String, so its allowed
     * values are set by the implementation.
     */
    public MutableLiveData<GlobalResponseResult> cancelJob(Map<String, String> getheader, String uuid, String method);
}
