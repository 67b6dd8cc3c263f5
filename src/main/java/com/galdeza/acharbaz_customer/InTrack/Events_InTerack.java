/*
 * Collects analytics event names as public static strings, each holding the same text as its field
 * name, so callers refer to an event by field rather than by typing the string.
 */
package com.galdeza.acharbaz_customer.InTrack;

public class Events_InTerack {


    /**
     * The app_register_service names cover the service registration steps, one page view each for
     * address, category, city, company, confirmation, date, map, model, reason and type.
     */
    public static String app_register_service_address_pageview = "app_register_service_address_pageview";
    public static String app_register_service_category_pageview = "app_register_service_category_pageview";
    public static String app_register_service_city_pageview = "app_register_service_city_pageview";
    public static String app_register_service_company_pageview = "app_register_service_company_pageview";
    public static String app_register_service_confirmation_pageview = "app_register_service_confirmation_pageview";
    public static String app_register_service_date_pageview = "app_register_service_date_pageview";
    public static String app_register_service_map_pageview = "app_register_service_map_pageview";
    public static String app_register_service_model_pageview = "app_register_service_model_pageview";
    public static String app_register_service_reason_pageview = "app_register_service_reason_pageview";
    public static String app_register_service_type_pageview = "app_register_service_type_pageview";
    /**
     * The remaining page view names cover account and order screens, such as bank information,
     * profile editing, credit increase, new orders, order history, notifications, referral,
     * support and transactions.
     */
    public static String bank_information_pageview = "bank_information_pageview";
    public static String edit_profile_pageview = "edit_profile_pageview";
    public static String increase_credit_pageview = "increase_credit_pageview";
    public static String new_order_pageview = "new_order_pageview";
    public static String notifications_pageview = "notifications_pageview";
    public static String orders_history_pageview = "orders_history_pageview";
    public static String organization_pageview = "organization_pageview";
    public static String profile_pageview = "profile_pageview";
    public static String referral_pageview = "referral_pageview";
    /**
     * search_in_panel and added_company are the only two names here that do not end in _pageview.
     */
    public static String search_in_panel = "search_in_panel";
    public static String support_pageview = "support_pageview";
    public static String transactions_pageview = "transactions_pageview";
    public static String added_company = "added_company";




}
