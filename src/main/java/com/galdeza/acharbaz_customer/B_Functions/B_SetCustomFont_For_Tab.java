/*
 * Applies a font from the app's assets to the text views inside each tab of a TabLayout. It treats
 * the TabLayout's first child as the ViewGroup holding the tab views and casts each tab view to
 * ViewGroup. Only direct children of a tab are checked, and tabs added after the call keep their
 * old font.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

//Base

public class B_SetCustomFont_For_Tab {

    public static void setCustomFont(Activity activity, TabLayout tabLayout) {
        // The typeface is loaded from assets again on each call.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/IRANSansMobile_numberFa.ttf");

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Only TextView children get the font; icons and other views are skipped.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }
    }

}
