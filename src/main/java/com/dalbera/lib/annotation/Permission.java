package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only once the permissions it names are granted (PermissionAspect).
 * Runtime retention lets the woven code read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {

    /**
     * Needs external storage access.
     */
    boolean needStorageOK() default false;

    /**
     * Needs the camera.
     */
    boolean needCamera() default false;

    /**
     * Runs the method on the main thread after the grant; false runs it on the worker handler.
     */
    boolean isRunMainThread() default true;

    /**
     * Runs the method even when the permission is denied.
     */
    boolean failRun() default false;
}
