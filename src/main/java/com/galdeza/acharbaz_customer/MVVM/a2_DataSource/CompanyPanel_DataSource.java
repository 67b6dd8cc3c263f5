/*
 * Declares the data-layer calls for companies: creating, listing and deleting them, listing,
 * adding and removing their members, attaching a company id to a service, and loading provinces
 * and the cities of one province. Each method returns a MutableLiveData typed to its result model,
 * which the caller observes. Every method except getProvincesList takes the caller's header map.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.BodyParameter.SetCompanyIdForService_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.CityResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.ProvincesResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface CompanyPanel_DataSource {
    /**
     * Nine String arguments follow the header map, so any two can be swapped without a compile
     * error; keep the order shown here at every call site.
     */
    public MutableLiveData<GlobalResponseResult> addNewCompany(@HeaderMap Map<String,String> getheader, String companyName, String economicCode, String nationalId, String registrationNumber, String phoneNumber, String provinceId, String cityId, String address, String postalCode);
    public MutableLiveData<CompanyListResult> getCompanyList(@HeaderMap Map<String,String> getheader);
    public MutableLiveData<GlobalResponseResult> deleteCompany(@HeaderMap Map<String,String> getheader, @Query("id") String id);
    public MutableLiveData<CompanyMemberListResult> getCompanyMemberList(@HeaderMap Map<String,String> getheader, @Query("company_id") String id);
    public MutableLiveData<GlobalResponseResult> addMemberToCompany(@HeaderMap Map<String,String> getheader,@Query("mobile") String mobile, @Query("id_company") String id_company);
    /**
     * The member id and the company id are both Strings, so keep id_member before id_company here,
     * and mobile before id_company in addMemberToCompany.
     */
    public MutableLiveData<GlobalResponseResult> deleteMemberFromCompany(@HeaderMap Map<String,String> getheader, @Query("id_member") String id_member, @Query("id_company") String id_company);
    public MutableLiveData<GlobalResponseResult> setCompanyIdForService(@HeaderMap Map<String,String> getheader, SetCompanyIdForService_bodyParameter setCompanyIdForService_bodyParameter);
    public MutableLiveData<ProvincesResult> getProvincesList();
    public MutableLiveData<CityResult> getCityListByProvinceId(@HeaderMap Map<String,String> getheader,String province_id);
}
