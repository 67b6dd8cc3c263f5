/*
 * Reads a JSON reply for a boolean result flag and returns it, so callers can go on only when it
 * is true. When the flag is false or missing, Check_2 calls Delete_All_Rows on
 * DataBase_UserInformation and removeShairPer on a B_SharedPreferences built from a blank User,
 * then starts Login with the reply's message. Parse errors and null input are caught and return
 * false without any of those steps.
 */
package com.galdeza.acharbaz_customer.MVVM;

import android.app.Activity;
import android.content.Intent;

import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.User;

import org.json.JSONObject;

public class B_CheckApiError {
    JSONObject checkObject = null;
    Activity activity;
    /**
     * Example: {"result":false,"message":"m"} starts Login with server_error set to m and returns
     * false. {"message":"m"} does the same, because result starts false when the key is missing.
     * An empty string or invalid JSON returns false and starts nothing.
     */
    public static boolean Check_2(Activity activity, String jsonString) {
        boolean result=false;
        String message="";
        try {

            // A null string throws here, and the catch below turns that into a plain false.
            if (jsonString.length() > 0) {

                JSONObject jsonObject = new JSONObject(jsonString);

                if (String.valueOf(jsonObject).equals("null") || jsonObject.equals("")) {

                } else {
                    if (jsonObject.has("result")) {
                        result = jsonObject.getBoolean("result");
                    }
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                    // A failed result logs the user out and returns to the login screen
                    if (!result) {
                        new DataBase_UserInformation(activity).Delete_All_Rows();

                        User user=new User();
                        new B_SharedPreferences(activity,user).removeShairPer();
                        Intent i = new Intent(activity, Login.class);
                        i.putExtra("server_error",message);
                        // CLEAR_TASK combined with NEW_TASK empties the current back stack, so
                        // Login becomes its root and Back cannot return to the signed-out screens.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
                    }
                }
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }




}
