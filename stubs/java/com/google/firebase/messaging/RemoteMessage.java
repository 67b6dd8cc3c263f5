// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message read from the extras of
// the intent that delivered it. "gcm.notification.title" / "gcm.notification.body" make the
// notification part; other extras, except "google."/"gcm." keys and "from", "collapse_key" and
// "message_type", make the data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads only the data map and a title and body for the notification; the library's message also
 * gives the sender, message id and priority, and many more notification fields such as the icon
 * and click action.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Map<String, String> map = new HashMap<String, String>();
        String title = null;
        String body = null;
        boolean hasNotification = false;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (key.equals("gcm.notification.title")) {
                    title = value == null ? null : value.toString();
                    hasNotification = true;
                } else if (key.equals("gcm.notification.body")) {
                    body = value == null ? null : value.toString();
                    hasNotification = true;
                } else if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("collapse_key")
                        && !key.equals("message_type") && value instanceof String) {
                    map.put(key, (String) value);
                }
            }
        }
        data = Collections.unmodifiableMap(map);
        notification = hasNotification ? new Notification(title, body) : null;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
