// Stand-in for Firebase's FirebaseInstanceId: an instance id and a push token made on the device
// (random UUIDs, no server). They are kept in the app's "firebase_instance_id" SharedPreferences,
// or only in memory while no application is running.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Hands out one shared instance whose id and token stay fixed once made and are never null,
 * whereas the library's getToken() can return null until a token arrives, and its tokens can be
 * refreshed.
 */
public class FirebaseInstanceId {
    private static final String PREFS = "firebase_instance_id";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private String memoryId;
    private String memoryToken;

    private FirebaseInstanceId() {
    }

    @NonNull
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Already complete; its listeners run on the main thread. */
    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        final String token = getToken();
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @NonNull
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    @NonNull
    public String getId() {
        return value(KEY_ID);
    }

    public String getToken() {
        return value(KEY_TOKEN);
    }

    private synchronized String value(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            String v = prefs.getString(key, null);
            if (v == null) {
                v = UUID.randomUUID().toString();
                prefs.edit().putString(key, v).apply();
            }
            return v;
        }
        if (KEY_ID.equals(key)) {
            if (memoryId == null) memoryId = UUID.randomUUID().toString();
            return memoryId;
        }
        if (memoryToken == null) memoryToken = UUID.randomUUID().toString();
        return memoryToken;
    }

    private static SharedPreferences prefs() {
        Context app = currentApplication();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The running Application (android.app.ActivityThread.currentApplication), or null. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
