/*
 * Supplies this device's Firebase messaging token. It reads the token first from the default
 * shared preferences, and asks Firebase Instance ID only when nothing usable is stored there.
 * GetToken is the entry point and calls SetToken only on a miss. SetToken registers a success
 * listener that later writes the token back to preferences, and it also returns whatever token
 * Firebase already holds right now.
 */
package com.galdeza.acharbaz_customer.FCM;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;

public class GetFirebaseIDToken extends FirebaseMessagingService{
    String refreshedToken ="", refreshedID = "";
    Context context;
    SharedPreferences preferences;
    public GetFirebaseIDToken(Context context){
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }
    public String GetToken(){
        refreshedToken = preferences.getString(B_SharedPreferences.perferance_label_fireBaseToken, "");
            // An empty value or the literal text "null" counts as no stored token and triggers a
            // fresh lookup.
            if(refreshedToken.equals("") || refreshedToken.equals("null") || refreshedToken == null){
                refreshedToken = SetToken();
            }

        Log.i("GetToken_fireBase_Token" , "**"+refreshedToken);
        return refreshedToken;
    }
    public String SetToken(){
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                refreshedToken = instanceIdResult.getToken();
                preferences.edit().putString(B_SharedPreferences.perferance_label_fireBaseToken , refreshedToken).commit();
                Log.i("SetToken_fireBase_Token" , String.valueOf(refreshedToken));
            }
        });
        refreshedID = FirebaseInstanceId.getInstance().getId();
        // The listener above runs later, so the token the device already has is returned now.
        String token = FirebaseInstanceId.getInstance().getToken();
        // When Firebase has no token yet, refreshedToken keeps its earlier value, so GetToken can
        // return the empty or "null" text it read from preferences.
        if (token != null)
            refreshedToken = token;

        return refreshedToken;
    }
}
