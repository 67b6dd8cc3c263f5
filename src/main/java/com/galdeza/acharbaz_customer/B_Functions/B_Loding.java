/*
 * Shows the loading layout and disables the controls of the base layout through B_DesableActivity.
 * UnSetLoding hides the loading layout again and passes true instead, so the two are meant to be
 * called as a pair with the same two layouts.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.view.View;
import android.widget.LinearLayout;

public class B_Loding {

    public static void SetLoding(LinearLayout linearLayout_loding , LinearLayout linearLayout_base_activity){
        linearLayout_loding.setVisibility(View.VISIBLE);
        B_DesableActivity.DisableEnableControls(false,  linearLayout_base_activity);
    }

    public static void UnSetLoding(LinearLayout linearLayout_loding , LinearLayout linearLayout_base_activity){
        linearLayout_loding.setVisibility(View.GONE);
        B_DesableActivity.DisableEnableControls(true, linearLayout_base_activity);
    }
}
