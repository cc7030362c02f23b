/*
 * Builds reflective handles on JobInfo: typed instance refs for the job id and the target service
 * component, and raw static refs for three priority constants. All are looked up by name on the
 * public class.
 */
package app.reflect.job;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;

import reflect.FieldRef;
import reflect.StaticFieldRef;

/**
 * JobInfo first appears at API level 21, so the refs here target that level.
 */
@TargetApi(21)
public final class JobInfoRefs {
    public static final Class<?> jobInfoClass = JobInfo.class;
    public static final FieldRef<Integer> jobIdField = new FieldRef<>().inClass(jobInfoClass).named("jobId");
    public static final FieldRef<ComponentName> serviceField = new FieldRef<>().inClass(jobInfoClass).named("service");
    /**
     * These static refs are raw, so reading one of the priority constants gives back an untyped
     * value.
     */
    public static final StaticFieldRef prioritySyncInitializationField =
            new StaticFieldRef<>().inClass(jobInfoClass).named("PRIORITY_SYNC_INITIALIZATION");
    public static final StaticFieldRef prioritySyncExpeditedField =
            new StaticFieldRef<>().inClass(jobInfoClass).named("PRIORITY_SYNC_EXPEDITED");
    public static final StaticFieldRef priorityDefaultField =
            new StaticFieldRef<>().inClass(jobInfoClass).named("PRIORITY_DEFAULT");
}
