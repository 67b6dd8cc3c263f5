package com.galdeza.acharbaz_customer.FCM;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.R;

/**
 * Started by MyFirebaseMessagingService for a message that arrives while the app runs. It has no
 * layout: it only shows the message in a dialog, and the dialog's buttons open the web address or
 * screen carried in key/val, or close this activity.
 */
public class WebViewForNotification extends AppCompatActivity {

    String title = "", message = "", key = "", val = "";
    /**
     * Set once the dialog has sent the user to another screen; coming back here then just closes.
     */
    boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetIntent();
        ShowMessage();
    }

    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("title"))
            title = NullToEmpty(intent.getStringExtra("title"));
        if (intent.hasExtra("message"))
            message = NullToEmpty(intent.getStringExtra("message"));
        if (intent.hasExtra("key"))
            key = NullToEmpty(intent.getStringExtra("key"));
        if (intent.hasExtra("val"))
            val = NullToEmpty(intent.getStringExtra("val"));
    }

    /**
     * A known action key with a value gets the two-button dialog that can follow it; anything else
     * (key "" or "0") gets the plain message whose button closes this activity.
     */
    private void ShowMessage() {
        boolean haveData = !val.equals("") && !val.equals("0")
                && (key.equals(getString(R.string.fireBase_action_urlWeb))
                || key.equals(getString(R.string.fireBase_action_newIntent)));
        if (haveData) {
            B_AlertDialogManager.showSweatAlertMessage_notificationHaveData(this, title, message, key, val);
        } else {
            B_AlertDialogManager.showSweatAlertMessage_notificationBody(this, title, message);
        }
        isShowDialog = true;
    }

    /**
     * The new-screen action starts the screen without finishing this one, so returning here
     * finishes it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isShowDialog)
            finish();
    }

    private String NullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
