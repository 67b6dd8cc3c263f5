/*
 * Collects the server addresses and endpoint names for the app's network calls: one base API path,
 * two other complete addresses, and a long list of endpoint path segments. The endpoint names are
 * relative, with no leading slash, and Api_path ends with a slash, so appending a name to it
 * yields exactly one separator.
 */
package com.galdeza.acharbaz_customer.MVVM;

public class WebService_Url {

    /**
     * This and the two addresses below are static but not final, so any code can reassign them at
     * runtime and every later read sees the change.
     */
    public static String Api_path="https://service.example/api/";
    /**
     * Complete address kept apart from Api_path, on a different host, so it is never joined with
     * an endpoint name.
     */
    public static String Api_update="https://cafebazaar.ir/app/com.galdeza.acharbaz_customer/?l=fa";

    /**
     * Shares Api_path's host but sits outside its api/ path, so it must not be joined with an
     * endpoint name either.
     */
    public static String Api_paymentOnline="https://service.example/epay";

    /**
     * These static final String literals are compile-time constants that javac copies into each
     * class that uses them, so changing a value means recompiling those classes too.
     */
    public static final String webServices_login = "login1";
    /**
     * Constant names and values differ in wording, as here, so look up an endpoint by its value
     * rather than by its constant name.
     */
    public static final String webServices_forgetPassword = "forgot_pasword1";

    public static final String webServices_verificationCellPhone = "verification1";

    public static final String webServices_getHappycall = "get_happycall1";


    /**
     * Not every value ends in a digit (sethappycall, training, faq, get_ticket_numbers_app,
     * set_ticket_seen, setlottery), and some end in 2 rather than 1. A value cannot be derived
     * from another by editing its suffix, so copy each one exactly.
     */
    public static final String webServices_submitHappyCallForm = "sethappycall";
    public static final String webServices_faq = "faq1";
    public static final String webServices_faqlist = "faqlist1";
    public static final String webServices_faqItem = "faqitem1";
    public static final String webServices_setLike = "faqitemaction1";
    public static final String webServices_faqlist_action_training = "training";
    public static final String webServices_faqlist_action_faq = "faq";

    public static final String webServices_suggestion = "suggestion1";
    public static final String webServices_supportDepartments = "departments1";

    public static final String webServices_answer = "answer1";

    public static final String webServices_home1 = "home1";
    public static final String webServices_searchHome = "search_tag1";
    public static final String webServices_customerInfo = "customerinfo1";
    public static final String webServices_notifications = "notifications1";
    public static final String webServices_readNotifications = "isreadnotifications1";

    public static final String webServices_updateProfile = "modifyprofile1";
    public static final String webServices_isUpdateProfile = "ismodifyprofile1";

    public static final String webServices_get_service = "get_service1";
    public static final String webServices_subcats = "subcats1";
    public static final String webServices_submitNewService = "registerticket2";
    public static final String webServices_favoriteServiceMen_cat = "favouriteservicemen_cat1";
    public static final String webServices_favoriteServiceMen = "favouriteservicemen1";
    public static final String webServices_addFavoriteServiceMen = "addfavserviceman1";

    public static final String webServices_submitRefrencCode = "setreference1";
    public static final String webServices_getProvinces = "get_provinces1";
    public static final String webServices_getCities = "get_cities1";
    public static final String webServices_current_servicest = "current_services1";
    public static final String webServices_archiveServiceList = "archivedjobs1";
    public static final String webServices_viewFactor = "servicestatus1";
    public static final String webServices_dynamicSections = "dynamic_sections1";
    public static final String webServices_companyList = "get_companies1";
    public static final String webServices_selectDayForNewService = "days2";
    public static final String webServices_serviceManInfo = "servicemaninfo1";

    public static final String webServices_getAddress = "get_address1";
    public static final String webServices_get_bank_account = "get_bank_account1";
    public static final String webServices_add_bank_account = "add_bank_account1";

    public static final String webServices_addCompany = "add_company1";
    public static final String webServices_deleteCompany = "del_company1";
    public static final String webServices_getMemberList = "company_get_member1";
    public static final String webServices_deleteMember = "company_del_member1";
    public static final String webServices_addMember = "company_add_member1";
    public static final String webServices_kifePoolList = "wallet_transactions1";
    public static final String webServices_addAvatar = "addavatar1";
    public static final String webServices_ticketNumbersList = "get_ticket_numbers_app";
    public static final String webServices_share_sms = "share_sms1";
    public static final String webServices_incomeList = "affiliate1";
    public static final String webServices_affiliate_cash = "affiliate_cash1";
    public static final String webServices_affiliate_paid = "affiliate_paid1";

    public static final String webServices_brands = "brands1";
    public static final String webServices_add_ticket_order = "add_ticket_order1";
    public static final String webServices_set_company_id_onService = "set_company_id1";

    public static final String webServices_update = "update1";
    public static final String webServices_dhcc = "dhcc2";

    public static final String webServices_setTiketSeen="set_ticket_seen";
    public static final String webServices_job_cancel="job_cancel1";
    public static final String webServices_setLottery = "setlottery";
}
