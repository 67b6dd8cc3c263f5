/*
 * Drives the new-service flow. It loads categories, sub-categories, dynamic options, addresses,
 * available days and favourite service men, then submits the order. It also covers order details,
 * adding a ticket, cancelling a job and viewing an invoice. The header-based calls build headers
 * from the static context, and on AuthFailureError they print the stack trace and return null.
 * getDhcc, setMetrix and getSubCalList skip headers and have no error handling.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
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
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.NewService_Reposotory;

public class NewService_ViewModel extends AndroidViewModel {

    private NewService_Reposotory reposotory = new NewService_Reposotory();
    /**
     * Package-private and static, so it is shared by all instances. It is reassigned on each
     * construction.
     */
    static Context context;

    public NewService_ViewModel(@NonNull Application context) {
        super(context);
        // Stores the Application object itself, which is a Context. The class-qualified name is
        // needed because the parameter is also called context.
        NewService_ViewModel.context = context;
    }


    /**
     * City id comes before category id. Both are passed as Strings without headers.
     */
    public LiveData<Dhcc> getDhcc(String cityId, String catId){
        return reposotory.getDhcc(cityId, catId);
    }

    /**
     * Only forwards the value; nothing is returned to the caller.
     */
    public void setMetrix(String metrix){
        reposotory.setMetrix(metrix);
    }

    /**
     * Loads the sub-categories of one category, with no headers and no error handling.
     */
    public LiveData<SubCategoryResult> getSubCalList(String catId){
        return reposotory.getSubCat(catId);
    }

    /**
     * Needs both the category and the sub-category ids. It returns null on AuthFailureError.
     */
    public LiveData<OptionDynamicServiceResult> getOptionDynamicService(String catId
            , String subCatId){
        try {
            return reposotory.getOPtionDynamicService(GlobalValue.Headers(context),
                    catId, subCatId);
        } catch (AuthFailureError authFailureError){
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the result to null first so that the catch branch falls through to a null return. The
     * outcome is the same as the early-return style used above.
     */
    public LiveData<AddressResult> getAddressList(){
        LiveData<AddressResult> addressResultLiveData = null;
        try {
            addressResultLiveData = reposotory.getAddressList(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            authFailureError.printStackTrace();
        }
        return addressResultLiveData;
    }

    /**
     * The available days come from the repository using only the headers. The result is null if
     * they cannot be built.
     */
    public LiveData<DayItemForNewServiceResult> getDayListForNewService(){
        LiveData<DayItemForNewServiceResult> itemDay = null;
        try {
            itemDay = reposotory.getDayListForNewService(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            authFailureError.printStackTrace();
        }
        return itemDay;
    }

    /**
     * The list of favourite service men is limited to the given category id.
     */
    public LiveData<FavoriteServiceManResult> getFavoriteServiceManCat(String catId){
        LiveData<FavoriteServiceManResult> manLiveData = null;
        try {
            manLiveData = reposotory.getFavoriteServiceManCat(GlobalValue.Headers(context), catId);
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return manLiveData;
    }

    /**
     * Submits the finished order body. A null result means the headers failed, not that the server
     * rejected the order.
     */
    public LiveData<SetFinalNewServiceResult> setFinalNewService(
            RegisterTicket_bodyParameter bodyParameter
    ){
        LiveData<SetFinalNewServiceResult> itemResult = null;
        try {
            itemResult = reposotory.setFinalNewService(GlobalValue.Headers(context), bodyParameter);
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return itemResult;
    }

    /**
     * Forwards the caller-filled body and returns null on header failure.
     */
    public LiveData<DetileServiceInfoResult> getDetailServiceInfo(DetailServiceInfo_bodyParameter bodyParameter){
        LiveData<DetileServiceInfoResult> result = null;
        try {
            result = reposotory.getDetailServiceInfo(GlobalValue.Headers(context), bodyParameter);
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return result;
    }

    /**
     * Adds a ticket to an existing order using the given body. It returns null if the headers
     * cannot be built.
     */
    public LiveData<GlobalResponseResult> setNewTicketOnOrder(AddTicketOnOrder_bodyParameter bodyParameter){
        LiveData<GlobalResponseResult> result = null;
        try {
            result = reposotory.setNewTicketOnOrder(GlobalValue.Headers(context), bodyParameter);
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return result;
    }

    /**
     * The ticket id comes first and the cancellation cause second. Both are Strings forwarded by
     * position.
     */
    public LiveData<GlobalResponseResult> cancelJob(String ticketId, String cause){
        LiveData<GlobalResponseResult> result = null;
        try {
            result = reposotory.cancelJob(GlobalValue.Headers(context), ticketId, cause);
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return result;
    }

    /**
     * Requests the invoice for one ticket. The result stays null when AuthFailureError is caught.
     */
    public LiveData<FactorItemResult> viewFactorOnService(String ticketId){
        LiveData<FactorItemResult> result = null;
        try {
            result = reposotory.viewFactorOnService(GlobalValue.Headers(context), ticketId);
        } catch (AuthFailureError authFailureError){
            authFailureError.printStackTrace();
        }
        return result;
    }
}
