/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper base contexts until an Activity
 * is reached. It returns null for a null context or for one that is not a wrapper.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class B_GetActivityNameByContext {

    public static Activity getActivity(Context context)
    {
        if (context == null)
        {
            return null;
        }
        else if (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            else
            {
                // Recursion ends at an Activity, at null, or at a context that is not a
                // ContextWrapper.
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }
}
