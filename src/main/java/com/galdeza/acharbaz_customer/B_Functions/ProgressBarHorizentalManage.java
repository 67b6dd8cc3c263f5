/*
 * Sets the activity's percent progress bar to a value and tints its progress drawable with the
 * app's primary colour.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.galdeza.acharbaz_customer.R;

public class ProgressBarHorizentalManage {

    /**
     * Looks the bar up by id in the activity's current layout, so it runs only after a layout
     * containing it is set. SRC_IN keeps the drawable's shape and replaces its colour.
     */
    public static void SetProgress(Activity activity, int Progress) {
        ProgressBar ProgressBar_percentProgress = activity.findViewById(R.id.ProgressBar_percentProgress);
        ProgressBar_percentProgress.setProgress(Progress);
        ProgressBar_percentProgress.getProgressDrawable().setColorFilter(
                activity.getResources().getColor(R.color.gol_abiSazmani_colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
    }
}
