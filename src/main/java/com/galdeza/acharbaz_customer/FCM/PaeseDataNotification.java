/*
 * Acts on notification action extras found in an activity's launch intent and returns whether one
 * of them was handled. SetPars scans every extra. A non-empty urlWeb value is opened with
 * ACTION_VIEW and the host activity is finished. A non-empty newIntent value is turned into an
 * activity class by B_ConvertStringToClass and that activity is started. Any exception outside the
 * per-launch try is logged and leaves the result false.
 */
package com.galdeza.acharbaz_customer.FCM;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.galdeza.acharbaz_customer.B_Functions.B_ConvertStringToClass;
import com.galdeza.acharbaz_customer.R;

import java.util.Set;

public class PaeseDataNotification {
    AppCompatActivity activity;
    public PaeseDataNotification(AppCompatActivity app){
        this.activity = app;
    }
    public boolean SetPars() {
        boolean result = false;
        try {
            Bundle bundle = activity.getIntent ().getExtras ();
            if (bundle != null) {
                Set<String> keys = bundle.keySet ();
                boolean handled = false;
                for (String key : keys) {
                    // A null extra makes toString throw, which lands in the outer catch and
                    // returns false no matter what was handled before.
                    String value = bundle.get (key).toString ();
                    if (key.equals (activity.getString (R.string.fireBase_action_urlWeb))) {
                        Log.i ("data_notification_3" , key);
                        Log.i ("data_notification_4" , value);
                        if (!value.equals ("") && value != null) {
                            Intent browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse (value));
                            browserIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity (browserIntent);
                            // Finishing the host activity here leaves only the browser open, while
                            // the newIntent branch keeps the host activity open.
                            activity.finish ();
                            handled = true;
                        }
                   } else if (key.equals (activity.getString (R.string.fireBase_action_newIntent))) {
                        Log.i ("data_notification_3" , key);
                        Log.i ("data_notification_4" , value);

                        if (!value.equals ("") && value != null) {
                            if (value != null) {
                                try {
                                    B_ConvertStringToClass convertStringToClass = new B_ConvertStringToClass (activity);
                                    Intent intent = new Intent (activity , convertStringToClass.Convert (value));
                                    intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity (intent);
                                    handled = true;
                                } catch (Exception e) {
                                    e.printStackTrace ();
                                    // a failed launch clears what was handled so far and the scan goes on
                                    handled = false;
                                }
                            }
                        }
                    }
                }
                // The flag reflects the last action key processed in the bundle's key order, since
                // a failed newIntent launch resets it even after a successful urlWeb launch.
                result = handled;
            }
        } catch (Exception e) {
            Log.e("data_notification_error" , String.valueOf(e.getMessage()));
        }
        Log.i("data_notification_result" , String.valueOf(result));
        return result;
    }
}
