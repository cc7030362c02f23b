package app.reflect.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.os.IBinder;

import app.reflect.base.FieldRef;
import app.reflect.base.MethodRef;
import app.reflect.base.StaticFieldRef;

@TargetApi(21)
public final class JobParametersRefs {
    public static final Class<?> jobParametersClass = JobParameters.class;
    public static final FieldRef<Integer> jobIdField = new FieldRef<>().ofClass(jobParametersClass).named("jobId");
    /**
     * Both this and callbackField name the same field; this one is typed IBinder so reads need no
     * cast.
     */
    public static final FieldRef<IBinder> callbackBinderField = new FieldRef<>().ofClass(jobParametersClass).named("callback");
    public static final FieldRef callbackField = new FieldRef<>().ofClass(jobParametersClass).named("callback");
    /**
     * Static constants, read without a JobParameters instance.
     */
    public static final StaticFieldRef reasonCanceledField = new StaticFieldRef<>().ofClass(jobParametersClass).named("REASON_CANCELED");
    public static final StaticFieldRef reasonTimeoutField = new StaticFieldRef<>().ofClass(jobParametersClass).named("REASON_TIMEOUT");
    /**
     * These methods are called on a JobParameters instance.
     */
    public static final MethodRef getStopReasonMethod = new MethodRef<>().ofClass(jobParametersClass).named("getStopReason");
    public static final MethodRef getDebugStopReasonMethod = new MethodRef<>().ofClass(jobParametersClass).named("getDebugStopReason");
}
