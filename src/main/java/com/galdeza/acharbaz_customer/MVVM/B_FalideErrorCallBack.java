/*
 * Reports a failed request by logging the throwable's message and cause, then showing an alert on
 * the activity found from the context, with R.string.error as the title and R.string.bashe as the
 * button text.
 */
package com.galdeza.acharbaz_customer.MVVM;

import android.content.Context;
import android.util.Log;

import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetActivityNameByContext;

public class B_FalideErrorCallBack {
    public static void ShowError(Context context, Throwable throwable){

        Log.e("Retrofit_ERROR : " ,throwable.getMessage() +" ");
        Log.e("Retrofit_ERROR_2",throwable.getCause()+"");
        // Failures while showing the dialog are caught and printed so they never propagate. The
        // throwable must still be non-null, since the logging above runs outside this try.
        try {
            B_AlertDialogManager.showSweatAlertMessage(B_GetActivityNameByContext.getActivity(context), context.getString(R.string.error), throwable.getMessage() + "\n\n", context.getString(R.string.bashe));

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
