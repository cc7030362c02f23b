// Stand-in for Firebase instance id (com.google.firebase.iid.InstanceIdResult).
package com.google.firebase.iid;

/**
 * The instance id and push token of this app install.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
