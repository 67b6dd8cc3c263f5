/*
 * Tells whether location is switched on by asking LocationManager whether the GPS or the network
 * provider is enabled. When neither is enabled, it shows B_AlertDialogManager's open-GPS dialog
 * and returns false.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.galdeza.acharbaz_customer.R;

//Base

public class B_CheckGpsSetting {

    public static boolean chackLocationSettings(final Activity activity) {

        LocationManager locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // A failing provider check is shown in a long toast and counts as that provider being off.
        try {
            gps_enabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e("tag_gps",ex.getMessage());
            Toast.makeText(activity,"E : "+ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        try {
            network_enabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Toast.makeText(activity,"E2 : "+ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // One enabled provider is enough; for example, GPS off and network on returns true with no
        // dialog.
        if (gps_enabled || network_enabled ) {
            return true;
        } else {
            B_AlertDialogManager.showSweatAlertMessage_openGPS(activity, activity.getString(R.string.errorGPS), activity.getString(R.string.gps_network_not_enabled), activity.getString(R.string.bale), activity.getString(R.string.NORMAL_TYPE));
            return false;
        }
    }
}
