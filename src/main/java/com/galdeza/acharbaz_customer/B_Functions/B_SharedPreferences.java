/*
 * Stores the logged-in user's details in the app's default SharedPreferences and clears them
 * again. The constructor writes token, name and family from the User, and the cellphone under both
 * userName and cellPhone. It also writes the server address and port read from string resources,
 * then passes the user to a new UserInformation. removeShairPer removes every listed key except
 * isFirstInstall and passes a blank User to UserInformation. It relies on the activity kept by the
 * constructor.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.User;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.R;

/*****
 * Preferences are the following:
 * userName       =  user cellphone number
 * ipToken        =  user token on server
 * ip_server      =  address server base ip
 * port_server    =  port bas server
 *****/
public class B_SharedPreferences {
    public static String perferance_label_isFirstInstall ="isFirstInstall";
    public static String perferance_label_userName ="userName";
    public static String perferance_label_name = "name";
    public static String perferance_label_family = "family";
    public static String perferance_label_cellPhone = "cellPhone";
    public static String perferance_label_email = "email";
    public static String perferance_label_avatar = "avatar";
    public static String perferance_label_ReferCode = "referCode";
    public static String perferance_label_serviceProccessID="serviceProccessID";
    public static String perferance_label_ipToken = "ipToken";
    public static String perferance_label_ip_server = "ip_server";
    public static String perferance_label_port_server = "port_server";
    public static String perferance_label_fireBaseToken = "fireBaseToken";

    SharedPreferences preferences;
    Activity activity;

    //********* get user login from user of client ***********//
    public B_SharedPreferences(Activity activity, User loginInfo_datumItem) {
        this.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each value gets its own edit().commit(), which writes to disk synchronously on the
        // calling thread, so this constructor blocks for seven separate writes.
        preferences.edit()
                .putString(B_SharedPreferences.perferance_label_userName, loginInfo_datumItem.getCellphone())
                .commit();
        preferences.edit()
                .putString(B_SharedPreferences.perferance_label_ipToken, loginInfo_datumItem.getIpToken())
                .commit();
        preferences.edit()
                .putString(B_SharedPreferences.perferance_label_name, loginInfo_datumItem.getName())
                .commit();
        preferences.edit()
                .putString(B_SharedPreferences.perferance_label_family, loginInfo_datumItem.getFamily())
                .commit();



        preferences.edit()
                .putString(B_SharedPreferences.perferance_label_cellPhone, loginInfo_datumItem.getCellphone()).commit();
        preferences.edit()
                .putString(B_SharedPreferences.perferance_label_ip_server, activity.getString(R.string.ipServer)).commit();
        // The port string resource must hold a plain integer. Otherwise parseInt throws
        // NumberFormatException out of the constructor after the first six values are already
        // saved.
        preferences.edit()
                .putInt(B_SharedPreferences.perferance_label_port_server, Integer.parseInt(activity.getString(R.string.portServer))).commit();

        // The new instance is not kept anywhere by this class.
        new UserInformation(loginInfo_datumItem);
    }


    public  void removeShairPer(){
        //******** remove old user Info ****************//
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().remove(B_SharedPreferences.perferance_label_userName).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_ipToken).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_name).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_family).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_cellPhone).commit();
        // email, avatar, referCode, serviceProccessID and fireBaseToken are never written by this
        // class but are cleared here too, while isFirstInstall is left in place.
        preferences.edit().remove(B_SharedPreferences.perferance_label_email).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_avatar).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_ReferCode).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_serviceProccessID).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_ip_server).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_port_server).commit();
        preferences.edit().remove(B_SharedPreferences.perferance_label_fireBaseToken).commit();

        // A blank User is passed on once all the keys are gone.
        User loginInfo_datumItem = new User();
        new UserInformation(loginInfo_datumItem);
    }
}
