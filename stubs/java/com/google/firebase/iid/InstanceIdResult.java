// Stand-in for Firebase's InstanceIdResult: this app instance's push token.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getToken();
}
