/*
 * Handles incoming Firebase messages that carry a notification part by opening
 * WebViewForNotification with the title and body, plus an action key and value. A message with a
 * data payload goes through parseJsonObject, which prefers the urlWeb action key over the
 * newIntent key and otherwise passes "0" for both. A message without data passes empty strings.
 * The activity is always started inside a Runnable given to ThreadUtil.runOnUiThread, and each
 * stage catches and logs its own exceptions. sendMyNotification separately builds a system
 * notification that opens MainActivity.
 */
package com.galdeza.acharbaz_customer.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.galdeza.acharbaz_customer.MainActivity;
import com.galdeza.acharbaz_customer.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.mrapp.android.util.ThreadUtil;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(final RemoteMessage message) {
        try {
            // Data-only messages, which have no notification part, are ignored here, since both
            // branches read the title and body from the notification.
            if (message.getNotification() != null) {
                if (message.getData().size() > 0) {
                    Log.i("date_notification___1", "Message data payload: " + message.getData());
                    JSONObject json = new JSONObject(message.getData());
                    parseJsonObject(json, message);
                } else {
                    Log.i("date_notification___2", "message: " + message.getNotification().getBody());
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                GotoShowMessage(message.getNotification().getTitle(), message.getNotification().getBody(), "", "");
                            } catch (Exception e) {
                                Log.e("date_notification_error", String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
            }
        }catch (Exception e){
            Log.e("date_notification_error" , String.valueOf(e.getMessage()));
        }
    }

    /**
     * The payload keys are compared against string resources, so the recognised action names live
     * in the app's resources. For example, a payload holding only the newIntent key yields that
     * key and its value, while a payload holding both keys yields urlWeb.
     */
    private void parseJsonObject(JSONObject object, final RemoteMessage message) {
        Log.i("date_notification_parse",String.valueOf(object));
        final String urlWeb = getApplicationContext().getString(R.string.fireBase_action_urlWeb);
        String newIntent = getApplicationContext().getString(R.string.fireBase_action_newIntent);
        String Data;
        Log.i("date_notification_activ", String.valueOf(getApplicationContext()));
        try {
            if (object != null) {
                // These copies are final because the Runnable below captures them.
                final String finalKey;
                final String finalVal;
                if (object.has(urlWeb)) {
                    Data = object.getString(urlWeb);
                    finalKey = urlWeb;
                } else if (object.has(newIntent)) {
                    Data = object.getString(newIntent);
                    finalKey = newIntent;
                } else {
                    // Neither action key is present, so both key and value are passed on as "0".
                    Data = "0";
                    finalKey = "0";
                }
                finalVal = Data;
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GotoShowMessage(message.getNotification().getTitle(), message.getNotification().getBody(), finalKey, finalVal);
                        } catch (Exception e) {
                            Log.e("date_notification_error", String.valueOf(e.getMessage()));
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("notification___error", String.valueOf(e.getMessage()));
        }
    }
    private void sendMyNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this pending intent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.luncher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void GotoShowMessage(String title, String message, String key, String val){
        Intent intent = new Intent(getApplicationContext(), WebViewForNotification.class);
        intent.putExtra("title" , title);
        intent.putExtra("message" , message);
        intent.putExtra("key" , key);
        intent.putExtra("val" , val);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
}
