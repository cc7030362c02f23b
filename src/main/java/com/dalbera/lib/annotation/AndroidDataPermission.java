package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that needs access to a package's Android/data (or Android/obb) folder
 * (AndroidDataPermissionAspect). Runtime retention lets the woven code read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AndroidDataPermission {

    /**
     * True asks for Android/data, false for Android/obb.
     */
    boolean isData() default false;

    /**
     * The access is for a game archive (save) rather than install data.
     */
    boolean useArchive() default false;

    /**
     * Runs the method on the main thread after the grant; false runs it on the worker handler.
     */
    boolean isRunMainThread() default true;

    /**
     * Runs the method even when access is denied.
     */
    boolean failRun() default false;
}
