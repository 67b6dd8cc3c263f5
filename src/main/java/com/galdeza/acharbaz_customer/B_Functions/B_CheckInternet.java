/*
 * Reports whether the device has a connected network: haveNetworkConnection returns isOnline's
 * answer, which looks only at the active network. isWifiOrData instead scans every network for a
 * connected Wi-Fi or mobile one, using the network API that matches the device's Android version.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class B_CheckInternet {

    public boolean haveNetworkConnection(Context context) {
        return isOnline(context);
    }

    private boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which makes the result false; the
        // connection state is logged only when it is not null.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null)
            Log.i("HaveInternet", "connected is have net: "+netInfo.isConnected());
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    private boolean isWifiOrData(Context context){

        boolean wifi=false,mobile=false;
        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        // Below Lollipop, the networks are listed with getAllNetworkInfo and matched by type name,
        // ignoring case. From Lollipop on, each Network from getAllNetworks is looked up with
        // getNetworkInfo and matched by type constant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo[] netInfo = connectionManager.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        wifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        mobile = true;
            }
        } else {  //  for newer devices

            Network[] allNet = connectionManager.getAllNetworks();

            for (Network net : allNet) {

                NetworkInfo networkInfo = connectionManager.getNetworkInfo(net);

                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // OR-ing means one connected network of a type is enough; for example, two
                    // Wi-Fi networks with only one connected still give wifi true.
                    wifi |= networkInfo.isConnected();
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobile |= networkInfo.isConnected();
                }
            }

        }

        Log.i("HaveInternet", "Wifi connected: " + wifi);
        Log.i("HaveInternet", "Mobile connected: " + mobile);
        return (wifi || mobile);
    }

}
