// Stand-in for Firebase instance id (com.google.firebase.iid.FirebaseInstanceId): there is no push
// service here, so asking for the instance id always fails and no token is ever given.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

/**
 * Hands out the push token of this install.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
