/*
 * Holds reflective handles for six SyncRequest fields: account, authority, extras, periodic flag,
 * flex time and run time.
 */
package reflect.content;

import android.annotation.TargetApi;
import android.content.SyncRequest;

import reflect.FieldRef;

@TargetApi(19)
public final class SyncRequestRef {

    public static final Class type = SyncRequest.class;
    public static final FieldRef accountToSync = new FieldRef<>().inClass(type).named("mAccountToSync");
    public static final FieldRef authority = new FieldRef<>().inClass(type).named("mAuthority");
    public static final FieldRef extras = new FieldRef<>().inClass(type).named("mExtras");
    public static final FieldRef isPeriodic = new FieldRef<>().inClass(type).named("mIsPeriodic");
    public static final FieldRef syncFlexTimeSecs = new FieldRef<>().inClass(type).named("mSyncFlexTimeSecs");
    public static final FieldRef syncRunTimeSecs = new FieldRef<>().inClass(type).named("mSyncRunTimeSecs");
}
