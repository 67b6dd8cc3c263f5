package com.galdeza.acharbaz_customer.B_Functions;

import android.view.View;
import android.view.ViewGroup;

//Base
public class B_DesableActivity {

    /**
     * Enables or disables every view inside the group, nested groups included, so nothing on the
     * screen takes touches while loading. The group itself keeps its state. A null group is
     * ignored.
     */
    public static void DisableEnableControls(boolean enable, ViewGroup vg) {
        if (vg == null)
            return;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                DisableEnableControls(enable, (ViewGroup) child);
            }
        }
    }
}
