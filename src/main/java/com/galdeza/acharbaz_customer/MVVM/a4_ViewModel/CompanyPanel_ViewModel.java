/*
 * Fronts the company-panel screens. It covers listing, creating and deleting companies, managing
 * their members, linking a company to a service, and loading provinces and cities. Most methods
 * first build headers from the stored context with GlobalValue.Headers and pass them to the single
 * repository instance along with the caller's arguments. When header building throws
 * AuthFailureError, the method logs it and returns null instead of LiveData. getProvincesList
 * skips headers altogether and so never takes that null path here.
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
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.SetCompanyIdForService_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.CityResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.ProvincesResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.CompanyPanel_Reposotory;

public class CompanyPanel_ViewModel extends AndroidViewModel {
    /**
     * One repository per ViewModel instance, created when the field is initialised, so every
     * method in this class talks to the same object.
     */
    private CompanyPanel_Reposotory reposotory = new CompanyPanel_Reposotory();


    Context context;

    public CompanyPanel_ViewModel(@NonNull Application application) {
        super(application);
        // Stores the Application itself, which is a Context. It lives as long as the process, so
        // keeping it in the ViewModel does not tie it to a screen.
        context = application;
    }

    /**
     * Returns the repository's LiveData for the company list, or null if the headers could not be
     * built.
     */
    public LiveData<CompanyListResult> getCompanyList(){
        try {
            return reposotory.getCompanyList(GlobalValue.Headers(context));
        } catch (AuthFailureError authFailureError){
            Log.e("companyList", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the company id unchanged to the repository. This class does not check it for null or
     * empty values.
     */
    public LiveData<GlobalResponseResult> deleteCompany(String companyId){
        try {
            return reposotory.deleteCompany(GlobalValue.Headers(context), companyId);
        } catch (AuthFailureError authFailureError){
            Log.e("deleteCompany", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * The mobile number comes before the company id. Both are Strings, so a swapped call still
     * compiles.
     */
    public LiveData<GlobalResponseResult> addMemberToCompany(String mobile, String companyId){
        try {
            return reposotory.addMemberToCompany(
                    GlobalValue.Headers(context), mobile, companyId);
        } catch (AuthFailureError authFailureError){
            Log.e("addMemberToCompany", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Loads members for one company. Like the other header-based calls, it returns null on
     * AuthFailureError rather than an empty result.
     */
    public LiveData<CompanyMemberListResult> getCompanyMemberList(String companyId){
        try {
            return reposotory.getCompanyMemberList(GlobalValue.Headers(context), companyId);
        } catch (AuthFailureError authFailureError){
            Log.e("getCompanyMember", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * The member id comes first and the company id second, matching the repository's parameter
     * order.
     */
    public LiveData<GlobalResponseResult> deleteMemberFromCompany(String memberId, String companyId){
        try {
            return reposotory.deleteMemberFromCompany(GlobalValue.Headers(context)
                    , memberId, companyId);
        } catch (AuthFailureError authFailureError){
            Log.e("deleteMember", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * The body object is forwarded as is; its fields are filled by the caller before this call.
     */
    public LiveData<GlobalResponseResult> setCompanyIdForService(SetCompanyIdForService_bodyParameter bodyParameter){
        try {
            return reposotory.setCompanyIdForService(GlobalValue.Headers(context)
                    , bodyParameter);
        } catch (AuthFailureError authFailureError){
            Log.e("deleteMember", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Needs no headers and has no try block, so any exception the repository throws reaches the
     * caller directly.
     */
    public LiveData<ProvincesResult> getProvincesList(){
        return reposotory.getProvincesList();
    }

    /**
     * Takes the province id chosen from the getProvincesList result, so the province list has to
     * be loaded before cities can be requested.
     */
    public LiveData<CityResult> getCityListByProvinceId(String provinceId){
        try {
            return reposotory.getCityListByProvinceId(GlobalValue.Headers(context), provinceId);
        } catch (AuthFailureError authFailureError){
            Log.e("getCityList", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }

    /**
     * Nine String arguments are forwarded by position in exactly this order, from companyName to
     * postalCode. The compiler cannot catch a reordering, so any change here must match the
     * repository signature. Returns null if header building fails.
     */
    public LiveData<GlobalResponseResult> addNewCompany(String companyName, String economicCode,
                                                        String nationalId, String registrationNumber, String phoneNumber, String provinceId,
                                                        String cityId, String address, String postalCode){
        try {
            return reposotory.addNewCompany(GlobalValue.Headers(context), companyName,
                    economicCode, nationalId, registrationNumber, phoneNumber, provinceId,
                    cityId, address, postalCode);
        } catch (AuthFailureError authFailureError){
            Log.e("getProvincesList", authFailureError.getMessage());
            authFailureError.printStackTrace();
            return null;
        }
    }
}
