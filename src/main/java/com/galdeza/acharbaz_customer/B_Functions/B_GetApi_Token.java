/*
 * Reads the stored api token from the user database. It returns "NoData" when the read throws, in
 * which case the token stays "", or when the token is "" or the text "null", so callers check for
 * "NoData" rather than for an empty string.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.util.Log;

import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;

//Base
public class B_GetApi_Token {

    private static DataBase_UserInformation dataBase_userInformation;

    public static String Get(Context context){
        String api_token = "";
        try {
            // A new database helper is created on every call and kept in the static field.
            dataBase_userInformation = new DataBase_UserInformation(context);
            api_token = dataBase_userInformation.Select_api_Token();
        } catch (Exception e) {
            Log.e("ipToken_error",String.valueOf(e.getMessage()));
        }

        if(api_token.equals("") || String.valueOf(api_token).equals("null")){
            return "NoData";
        }
        return api_token ;
    }
}
