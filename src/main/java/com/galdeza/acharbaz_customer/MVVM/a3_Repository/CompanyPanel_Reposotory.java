/*
 * Passes each company panel request straight to CompanyPanel_CallWebService and returns its
 * MutableLiveData unchanged. The requests cover the company list, adding and deleting companies
 * and members, assigning a company to a service, and province and city lookups. The class holds no
 * state beyond that one delegate, so each call stands alone. Any id a later call needs, such as
 * the provinceId for getCityListByProvinceId, must come from the caller, because nothing here
 * keeps it.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.BodyParameter.SetCompanyIdForService_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.CityResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.ProvincesResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.CompanyPanel_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.CompanyPanel_DataSource;

import java.util.Map;

public class CompanyPanel_Reposotory implements CompanyPanel_DataSource {
    /**
     * Assigned once in the constructor and never reassigned, so every method in the class goes to
     * the same web-service object.
     */
    private CompanyPanel_DataSource callWebService;

    public CompanyPanel_Reposotory  (){
        // Creates a fresh CompanyPanel_CallWebService for each repository instance, so two
        // repositories never share a delegate.
        callWebService = new CompanyPanel_CallWebService();
    }

    @Override
    public MutableLiveData<CompanyListResult> getCompanyList(Map<String, String> parameterMap) {
        return callWebService.getCompanyList(parameterMap);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> deleteCompany(Map<String, String> parameterMap, String companyId) {
        return callWebService.deleteCompany(parameterMap,companyId);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> addMemberToCompany(Map<String, String> parameterMap, String mobile, String companyId) {
        // mobile comes before companyId; both are strings, so a swapped call still compiles.
        return callWebService.addMemberToCompany(parameterMap,mobile,companyId);
    }

    @Override
    public MutableLiveData<CompanyMemberListResult> getCompanyMemberList(Map<String, String> parameterMap, String companyId) {
        return callWebService.getCompanyMemberList(parameterMap,companyId);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> deleteMemberFromCompany(Map<String, String> parameterMap, String memberId, String companyId) {
        // memberId then companyId, both strings, forwarded in the order the interface declares
        // them.
        return callWebService.deleteMemberFromCompany(parameterMap, memberId, companyId);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setCompanyIdForService(Map<String, String> parameterMap, SetCompanyIdForService_bodyParameter setCompanyIdForService_bodyParameter) {
        return callWebService.setCompanyIdForService(parameterMap,setCompanyIdForService_bodyParameter);
    }

    @Override
    public MutableLiveData<ProvincesResult> getProvincesList() {
        // The only call in this class with no parameter map; it is forwarded with no arguments at
        // all.
        return callWebService.getProvincesList();
    }

    @Override
    public MutableLiveData<CityResult> getCityListByProvinceId(Map<String, String> parameterMap, String provinceId) {
        return callWebService.getCityListByProvinceId(parameterMap,provinceId);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> addNewCompany(Map<String, String> parameterMap, String companyName, String economicCode,
                                                               String nationalId, String registrationNumber , String phoneNumber ,
                                                               String provinceId, String cityId,
                                                               String address, String postalCode) {
        // Ten arguments, nine of them strings, pass through in declaration order. Reordering any
        // two strings would still compile, so this order must stay matched to both the interface
        // and the web-service method.
        return callWebService.addNewCompany(parameterMap,companyName,economicCode,nationalId,registrationNumber,phoneNumber,provinceId, cityId,address, postalCode);

    }
}
