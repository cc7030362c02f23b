/*
 * Resolves the hidden job scheduler service interface and its nested Stub class by name, and
 * exposes both as static Class handles.
 */
package app.reflect.job;

import reflect.ReflectUtils;

public final class JobSchedulerRefs {
    public static final Class<?> jobSchedulerClass = ReflectUtils.findClass("android.app.job.IJobScheduler");

    public static final class JobSchedulerStubRefs {
        public static final Class<?> jobSchedulerStubClass =
                ReflectUtils.findClass("android.app.job.IJobScheduler$Stub");
    }
}
