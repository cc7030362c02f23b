// Stand-in for Google Play services tasks (com.google.android.gms.tasks.OnFailureListener).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Hears a task that failed.
 */
public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
