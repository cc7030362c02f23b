/*
 * Runtime-retained annotation for methods and constructors carrying an event id, key and value,
 * each empty by default, readable through reflection.
 */
package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.METHOD,
    ElementType.CONSTRUCTOR
})
public @interface StatisticMethod {

    String eventId() default "";

    String eventKey() default "";

    String eventValue() default "";
}
