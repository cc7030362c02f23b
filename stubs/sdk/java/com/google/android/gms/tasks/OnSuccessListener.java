// Stand-in for Google Play services tasks (com.google.android.gms.tasks.OnSuccessListener).
package com.google.android.gms.tasks;

/**
 * Hears a task that completed with a result.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
