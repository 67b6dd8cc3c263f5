/*
 * Builds a Volley error listener bound to an activity; it logs each failed request and shows it in
 * an error dialog.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galdeza.acharbaz_customer.R;

public class ResponseErrorListener {
    public static Response.ErrorListener Error(Activity activity){
       return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // A null error message (a timeout or no connection) shows the fixed hint string alone.
                Log.e("VOLLEY_ERROR : ", e.getMessage() + " ");
                // The dialog text is the error message and a newline, followed by a fixed hint
                // from resources.
                B_AlertDialogManager.showSweatAlertMessage(activity, activity.getString(R.string.error), (e.getMessage() == null ? "" : e.getMessage() +"\n")+ activity.getString(R.string.error_voroodie_4om), activity.getString(R.string.bashe));
            }
        };
    }
}
