/*
 * Builds reflective handles on JobParameters: the job id field, the callback field under two refs,
 * two stop-reason constants, and the getStopReason and getDebugStopReason methods. Everything is
 * looked up by name on the public class.
 */
package app.reflect.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.os.IBinder;

import reflect.FieldRef;
import reflect.MethodRef;
import reflect.StaticFieldRef;

@TargetApi(21)
public final class JobParametersRefs {
    public static final Class<?> jobParametersClass = JobParameters.class;
    public static final FieldRef<Integer> jobIdField = new FieldRef<>().inClass(jobParametersClass).named("jobId");
    /**
     * The same callback field is exposed twice: this ref types it as IBinder, while the next ref
     * is raw and gives untyped access.
     */
    public static final FieldRef<IBinder> callbackBinderField = new FieldRef<>().inClass(jobParametersClass).named("callback");
    public static final FieldRef callbackField = new FieldRef<>().inClass(jobParametersClass).named("callback");
    public static final StaticFieldRef reasonCanceledField = new StaticFieldRef<>().inClass(jobParametersClass).named("REASON_CANCELED");
    public static final StaticFieldRef reasonTimeoutField = new StaticFieldRef<>().inClass(jobParametersClass).named("REASON_TIMEOUT");
    /**
     * These are instance method refs, so a JobParameters object is needed to invoke them.
     */
    public static final MethodRef getStopReasonMethod = new MethodRef<>().inClass(jobParametersClass).named("getStopReason");
    public static final MethodRef getDebugStopReasonMethod = new MethodRef<>().inClass(jobParametersClass).named("getDebugStopReason");
}
