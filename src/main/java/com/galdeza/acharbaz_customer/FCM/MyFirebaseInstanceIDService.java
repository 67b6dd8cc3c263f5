/*
 * Receives each new token Firebase issues to this app instance and stores it in the default shared
 * preferences. It uses the same key that GetFirebaseIDToken reads, so later lookups find it
 * without asking Firebase.
 */
package com.galdeza.acharbaz_customer.FCM;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    String refreshedToken;
    @Override
    public void onNewToken(String s) {
        refreshedToken = s;
        Log.i("fireBase_Token:", refreshedToken);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putString(B_SharedPreferences.perferance_label_fireBaseToken , refreshedToken).commit();
    }
}
