/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs a path, resolved
 * against the base URL set in ConfigRetrofit, with a result type that the Gson converter fills
 * from the response JSON. ApiProvider turns the interface into one shared implementation. Every
 * method returns a Call that does nothing until the caller executes or enqueues it. Most methods
 * take a header map that the caller builds for each request. Arguments travel in the URL query, as
 * form fields, or as a JSON body built from a bodyParameter object, and Retrofit omits a @Query or
 * @Field whose value is null instead of sending it.
 */
package com.galdeza.acharbaz_customer.MVVM.RetrofitPkage;

import com.galdeza.acharbaz_customer.MVVM.BodyParameter.AddTicketOnOrder_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.DetailServiceInfo_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.ForgetPassword_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.RegisterTicket_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.SetCompanyIdForService_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address.AddressResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.BrandResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.CityResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.ProvincesResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCardResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_Result;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList.GetHappyCallListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Home;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Lottery;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.LoginResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity.UpdateAppItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBarResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService.OptionDynamicServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.CustomerInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHomeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ArchiveServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.CurrentServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.DayItemForNewServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService.DetileServiceInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.SetFinalNewServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategoryResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqFullResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.SupportResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActionsRetrotit {


    /**
     * Takes no header map and no arguments, so the update check sends only what the shared client
     * adds; brands, categories, provinces, subcategories and search are also sent without caller
     * headers.
     */
    @GET("update1")
    Call<UpdateAppItemResult> getUpdateApp();

    /**
     * Although login sends the phone, it is a GET, so cellphone and version become URL query
     * parameters (for example ?cellphone=...&version=...), not body fields; Retrofit rejects a
     * null header map with an IllegalArgumentException before sending.
     */
    @GET("login1")
    Call<LoginResult> login(@HeaderMap Map<String, String> headers ,@Query("cellphone") String phone,
                            @Query("version") String version);

    /**
     * A form-encoded POST: the phone and the verification code (or the password) go as form
     * fields in the body, not in the URL.
     */
    @FormUrlEncoded
    @POST("verification1")
    Call<VerificationCodeResult> verificationCellPhone(@HeaderMap Map<String, String> headers ,@Field("cellphone") String phone, @Field("verificationCode") String code);


    /**
     * Both service lists carry no arguments beyond the headers, so the server must pick the
     * customer's services from what the headers identify.
     */
    @GET("current_services1")
    Call<CurrentServiceResult> getCurrentServiceList(@HeaderMap Map<String, String> headers);

    @GET("archivedjobs1")
    Call<ArchiveServiceResult> getArchiveServiceList(@HeaderMap Map<String, String> headers);

    /**
     * A POST with no body: ticketid and reason are query parameters, and Retrofit URL-encodes the
     * free-text reason, so spaces and non-Latin characters are safe to pass as typed.
     */
    @POST("job_cancel1")
    Call<GlobalResponseResult> cancelJob(@HeaderMap Map<String, String> headers ,
                                         @Query("ticketid") String ticketId,
                                         @Query("reason") String reason);


    /**
     * Fetches the factor of a service through a POST whose only data is the serviceid query value;
     * the response is parsed as FactorItemResult, not as GlobalResponseResult.
     */
    @POST("servicestatus1")
    Call<FactorItemResult> viewFactorOnService(@HeaderMap Map<String, String> headers,
                                               @Query("serviceid") String serviceId);


    /**
     * Uses the same query key servicemanid as getServiceManInfo below, so one id value from a
     * service-man result serves both calls.
     */
    @POST("addfavserviceman1")
    Call<GlobalResponseResult> setNewFavoriteServiceMan(@HeaderMap Map<String, String> headers,
                                                        @Query("servicemanid") String serviceManId);


    @GET("servicemaninfo1")
    Call<ServiceManInfoResult> getServiceManInfo(@HeaderMap Map<String, String> headers ,
                                 @Query("servicemanid") String servicemanid);



    @GET("favouriteservicemen1")
    Call<FavoriteServiceManResult> getFavoriteServiceManList(@HeaderMap Map<String, String> headers);


    @GET("get_happycall1")
    Call<GetHappyCallListResult> getHappyCallList(@HeaderMap Map<String, String> headers);


    /**
     * Form-encoded, yet only the base64 image is a form field; text, ticket_number, department and
     * tiketid go in the URL query. The key tiketid must stay spelled as written, and a null ticket
     * number or department is left out of the URL.
     */
    @FormUrlEncoded
    @POST("suggestion1")
    Call<GlobalResponseResult> setSuggestion(@HeaderMap Map<String, String> headers ,@Query("text") String text ,
                                             @Query("ticket_number") String ticketNumber ,@Query("department") String department,
                                             @Query("tiketid") String tiketId ,@Field("image") String imagesbase64);


    @GET("departments1")
    Call<DepartmentListResult> getSupportDepartmentList(@HeaderMap Map<String, String> headers);


    @GET("faq1")
    Call<SupportResult> getSupportFaq(@HeaderMap Map<String, String> headers);


    /**
     * The Firebase token rides as a query parameter on this POST, so the home request also reports
     * the device token each time it is made.
     */
    @POST("home1")
    Call<Home> getHome_1(@HeaderMap Map<String, String> headers ,
                         @Query("firebasetoken") String firebasetoken);

    /**
     * Sends only the headers; the Lottery result depends entirely on what the server reads from
     * them.
     */
    @POST("setlottery")
    Call<Lottery> setLottery( @HeaderMap Map<String, String> headers);


    @GET("customerinfo1")
    Call<CustomerInfoResult> getCustomerInfo(@HeaderMap Map<String, String> headers);


    /**
     * A form-encoded POST where every profile field is its own form field, so the password travels
     * in the body, not the URL. Null arguments are dropped, so only the non-null fields are sent.
     * The server name statusUnitID differs in case from the Java parameter and must stay as written.
     */
    @FormUrlEncoded
    @POST("modifyprofile1")
   Call<VerificationCodeResult> setUpdateProfile(@HeaderMap Map<String, String> headers ,
                                                 @Field("name") String name ,
                                                 @Field("family") String family,
                                                 @Field("email") String email ,
                                                 @Field("phone") String phone,
                                                 @Field("address") String address,
                                                 @Field("plaque") String plaque,
                                                 @Field("unit") String unit,
                                                 @Field("postalCode") String postalCode,
                                                 @Field("password") String password,
                                                 @Field("mobile") String mobile,
                                                 @Field("avatar") String avatar,
                                                 @Field("sexId") String sexId,
                                                 @Field("sexName") String sexName,
                                                 @Field("cityId") String cityId,
                                                 @Field("cityName") String cityName,
                                                 @Field("statusUnitID") String statusUnitId,
                                                 @Field("statusUnitName") String statusUnitName,
                                                 @Field("lat") String lat,
                                                 @Field("lng") String lng);




    /**
     * Notifications are fetched with a POST that has no body or parameters, only the header map.
     */
    @POST("notifications1")
    Call<NotificationBarResult> getNotificationHome(@HeaderMap Map<String, String> headers );


    /**
     * Carries no notification id, so the request cannot single out one notification; whatever the
     * server marks as read follows from the headers alone.
     */
    @POST("isreadnotifications1")
    Call<GlobalResponseResult> setIsReadNotifications(@HeaderMap Map<String, String> headers );


    @GET("affiliate_paid1")
    Call<Income_affiliate_gardeshMali_Result> getGardeshMali(@HeaderMap Map<String, String> headers);


    /**
     * Both the target phone and the type go in the URL query of this POST.
     */
    @POST("share_sms1")
    Call<GlobalResponseResult> sendSmsForAffiliate(@HeaderMap Map<String, String> headers,
                                                   @Query("cellphone") String cellPhone,
                                                   @Query("type")String type);


    @POST("set_ticket_seen")
    Call<GlobalResponseResult> setTicketSeen(@HeaderMap Map<String, String> headers,
                                             @Query("id")String id );


    /**
     * The ForgetPassword_bodyParameter object is serialized to JSON by the Gson converter and sent
     * as the request body, so its field names decide the JSON keys.
     */
    @POST("forgot_pasword1")
    Call<GlobalResponseResult> forgetPassword(@HeaderMap Map<String, String> headers,
                                              @Body ForgetPassword_bodyParameter info);

    /**
     * Needs no headers: the search phrase is the single form field, so it travels in the body and
     * a null phrase leaves the form empty.
     */
    @FormUrlEncoded
    @POST("search_tag1")
    Call<SearchHomeResult> searchHome(@Field("search_phrase")String phrase);

    @GET("affiliate1")
    Call<TransactionIncameItemResult> getTransactionIncame(@HeaderMap Map<String, String> headers );

    /**
     * The cash-out kind is chosen only by the type query value; no amount is sent.
     */
    @POST("affiliate_cash1")
    Call<GlobalResponseResult> setAffiliateCash(@HeaderMap Map<String, String> headers ,
                                                @Query("type")String type);

    @GET("wallet_transactions1")
    Call<KifPoolResult> getKifPoolList(@HeaderMap Map<String, String> headers );


    @GET("ismodifyprofile1")
    Call<GlobalResponseResult> getIsUpdateProfile(@HeaderMap Map<String, String> headers );


    /**
     * The ticket data goes as a JSON body built from AddTicketOnOrder_bodyParameter rather than as
     * query fields.
     */
    @POST("add_ticket_order1")
    Call<GlobalResponseResult> setNewTicketOnOrder(@HeaderMap Map<String, String> headers ,
                                                   @Body AddTicketOnOrder_bodyParameter info );


    @GET("answer1")
    Call<AnswerSupportListResult> getAnswerSupport(@HeaderMap Map<String, String> headers );


    @GET("get_ticket_numbers_app")
    Call<TicketNumbersListResult> getTicketNumbers(@HeaderMap Map<String, String> headers);


    @GET("get_address1")
    Call<AddressResult> getAddressList(@HeaderMap Map<String, String> headers);



    /**
     * Lists the companies tied to the headers' user; the ids in CompanyListResult feed the delete
     * and member calls below.
     */
    @GET("get_companies1")
    Call<CompanyListResult> getCompanyList(@HeaderMap Map<String, String> headers);


    /**
     * A GET that creates a company: all nine fields, from name to postal_code, are URL query
     * parameters, and any null field is dropped from the URL rather than sent empty.
     */
    @GET("add_company1")
    Call<GlobalResponseResult> addNewCompany(@HeaderMap Map<String, String> headers
            ,@Query("name") String name
            ,@Query("economic_code") String economicCode
            ,@Query("national_id") String nationalId
            ,@Query("registration_number") String registrationNumber
            ,@Query("phone") String phoneNumber
            ,@Query("province") String province
            ,@Query("city") String city
            ,@Query("address") String address,
     @Query("postal_code") String postalCode);


    /**
     * Links a company to a service through a JSON body from SetCompanyIdForService_bodyParameter.
     */
    @POST("set_company_id1")
    Call<GlobalResponseResult> setCompanyIdForService(@HeaderMap Map<String, String> headers,
                                                      @Body SetCompanyIdForService_bodyParameter info);


    /**
     * The server's key names differ per endpoint (id here, company_id, id_company, id_member
     * below) and must be kept exactly as written.
     */
    @POST("del_company1")
    Call<GlobalResponseResult> deleteCompany(@HeaderMap Map<String,String>header,
                                             @Query("id") String id);


    @GET("company_get_member1")
    Call<CompanyMemberListResult> getCompanyMemberList(@HeaderMap Map<String,String>header,
                                                       @Query("company_id")String company_id);


    /**
     * The member is named by mobile number, not by an id, while the company is named by
     * id_company.
     */
    @POST("company_add_member1")
    Call<GlobalResponseResult> addMemberToCompany(@HeaderMap Map<String, String> headers ,
                                             @Query("mobile") String mobile ,
                                             @Query("id_company") String id_company);


    @POST("company_del_member1")
    Call<GlobalResponseResult> deleteMemberFromCompany(@HeaderMap Map<String, String> headers ,
                                                  @Query("id_member") String idMember ,
                                                  @Query("id_company") String idCompany);


    @GET("get_bank_account1")
    Call<BankCardResult> getBankCardInfo(@HeaderMap Map<String,String>header);


    /**
     * Bank name, card number and shaba are sent as URL query parameters on this POST, not in a
     * body.
     */
    @POST("add_bank_account1")
    Call<GlobalResponseResult> setBankCardInfo(@HeaderMap Map<String, String> headers,
                                               @Query("bank") String bank,
                                               @Query("card") String card,
                                               @Query("shaba") String shaba);


    /**
     * The service to look up is described by a JSON body from DetailServiceInfo_bodyParameter,
     * even though the call only reads data.
     */
    @POST("get_service1")
    Call<DetileServiceInfoResult> getDetailServiceInfo(@HeaderMap Map<String, String> headers,
                                                       @Body DetailServiceInfo_bodyParameter info
                                                       );





    @GET("brands1")
    Call<BrandResult> getBrandList();

    /**
     * Same dhcc2 path as getDhcc but without parameters, parsed as Cat; since null query values
     * are dropped, getDhcc(null, null) requests this same URL and parses it as Dhcc.
     */
    @GET("dhcc2")
    Call<Cat> getCategory();


    @GET("dhcc2")
    Call<Dhcc> getDhcc(@Query("cityid") String cityid , @Query("catid") String catId);

    @GET("get_provinces1")
    Call<ProvincesResult> getProvincesList();

    /**
     * Unlike getProvincesList, the city list takes the header map, and the province is chosen by
     * the province_id query value.
     */
    @GET("get_cities1")
    Call<CityResult> getCityListByProvinceId(@HeaderMap Map<String, String> headers,
                                      @Query("province_id") String id);

    /**
     * The category id goes under the query key catid, the same key getDhcc uses.
     */
    @GET("subcats1")
    Call<SubCategoryResult> getSubCalList(@Query("catid") String id);




    /**
     * Registers a new service through the second-version path, sending the whole order as JSON
     * from RegisterTicket_bodyParameter.
     */
    @POST("registerticket2")
    Call<SetFinalNewServiceResult> setFinalNewService(@HeaderMap Map<String, String> headers,
                                                 @Body RegisterTicket_bodyParameter ticket_bodyParameter);




    /**
     * The typed referrer code travels as the query parameter "code".
     */
    @GET("setreference1")
    Call<GlobalResponseResult> setRiferCode(@HeaderMap Map<String, String> headers, @Query("code") String code);

    /**
     * The three FAQ calls share the id and action query pair, so one id can be listed, opened in
     * full and rated.
     */
    @GET("faqlist1")
    Call<FaqListResult> getFaqList(@HeaderMap Map<String, String> headers,
                                   @Query("id") String id,
                                   @Query("action") String action);

    /**
     * Returns Call<Void>, so any response body is discarded and only the HTTP outcome reaches the
     * caller.
     */
    @POST("faqitemaction1")
    Call<Void> setFaqLikeDisLike(@HeaderMap Map<String, String> headers,
                                 @Query("id") String id,
                                 @Query("action") String action);

    @GET("faqitem1")
    Call<FaqFullResult> getFaqFull(@HeaderMap Map<String, String> headers,
                                   @Query("id") String id,
                                   @Query("action") String action);





    /**
     * Filters favourite service men by category through cat_id, and reuses
     * FavoriteServiceManResult from the unfiltered list.
     */
    @GET("favouriteservicemen_cat1")
    Call<FavoriteServiceManResult> getFavoriteServiceManCat(@HeaderMap Map<String, String> headers,
                                                            @Query("cat_id") String id);






    /**
     * The options shown for a new service depend on both cat_id and subcat_id; a null subcategory
     * is simply left out of the URL.
     */
    @GET("dynamic_sections1")
    Call<OptionDynamicServiceResult> getOPtionDynamicService(@HeaderMap Map<String, String> headers
    ,@Query("cat_id") String catId
    ,@Query("subcat_id") String subCatId);








    /**
     * Returns the day choices for a new service using only the headers.
     */
    @GET("days2")
    Call<DayItemForNewServiceResult> getDayListForNewService(@HeaderMap Map<String, String> headers);





    /**
     * The base64 image is a form field, so a large picture travels in the request body instead of
     * overflowing the URL.
     */
    @FormUrlEncoded
    @POST("addavatar1")
    Call<GlobalResponseResult> setAvatar(@HeaderMap Map<String, String> headers,
                                         @Field("avatar") String imageBase64);

}
