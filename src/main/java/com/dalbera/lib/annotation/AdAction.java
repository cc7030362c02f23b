package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.ad.AdConfigType;
import app.ad.AdType;

/**
 * Marks a method that may show an ad before it runs (AdActionAspect). Runtime retention lets the
 * woven code read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AdAction {

    /**
     * Ad to show; NONE runs the method at once.
     */
    AdType adType() default AdType.NONE;

    /**
     * Config entry that decides whether the ad is shown for this place.
     */
    AdConfigType configType() default AdConfigType.none;
}
