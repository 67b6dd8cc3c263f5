package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Base
public class B_CheckIpTokenIsTrue {

    /**
     * The object parsed from the current response. It is cleared at the start of each call, so a
     * response that parses to nothing is never checked against an earlier one.
     */
    static JSONObject jsonObject ;

    public static String CheckIpToken(Activity activity , String Api_Result) {
        // Checks the server response for "server_error"; if it is set,
        // clears the stored user data and opens Login with the server message
        String message_Error = "";
        jsonObject = null;
        try {
            Log.i("jsonObjec_response",String.valueOf(Api_Result));
            JSONArray jsonArray = null;
            // String.valueOf turns a null response into "null", which matches neither branch.
            if (String.valueOf(Api_Result).startsWith("{")){
                jsonObject = new JSONObject(Api_Result);

            }else if (String.valueOf(Api_Result).startsWith("[")){
                jsonArray = new JSONArray(Api_Result);
                // Only the first element is checked. An empty array leaves jsonObject unchanged.
                if (jsonArray.length() > 0) {
                     jsonObject = jsonArray.getJSONObject(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error_CheckIpToken: ", e.getMessage() + " ");
        }

        try {
            // If nothing was parsed from this response, jsonObject is null and the
            // NullPointerException below is caught, so "" is returned.
            if (jsonObject.length() > 0) {
                if (jsonObject.has("server_error")) {
                    if (jsonObject.getBoolean("server_error")) {
                        message_Error = jsonObject.getString("message");
                        DataBase_UserInformation information = new DataBase_UserInformation(activity);
                        information.Delete_All_Rows();
                        B_SharedPreferences sharedPreferences = new B_SharedPreferences(activity , new User());
                        sharedPreferences.removeShairPer();
                        Intent intent = new Intent(activity, Login.class);
                        intent.putExtra("server_error", message_Error);
                        // These flags clear the back stack, so Login becomes the only activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }
            }
        } catch (NullPointerException e) {
            Log.e("Error_CheckIpToken_2_null: ", e.getMessage() + " ");

        } catch (Exception e) {
            Log.e("Error_CheckIpToken_2: ", e.getMessage() + " ");
        }
        // An empty string means the server reported no error.
        return message_Error;
    }


}
