/*
 * Reads and writes the private mResources, mThemeResource and mTheme fields of
 * ContextThemeWrapper, and combines them in copyThemeState to give a target wrapper the theme
 * state of a source wrapper.
 */
package compat.view;

import android.view.ContextThemeWrapper;

import reflect.FieldRef;

public final class ContextThemeWrapperRef {

    public static final Class clazz = ContextThemeWrapper.class;

    public static final FieldRef resourcesField = new FieldRef<>().inClass(clazz)
            .named("mResources");

    public static final FieldRef themeResourceField = new FieldRef<>().inClass(clazz)
            .named("mThemeResource");

    public static final FieldRef themeField = new FieldRef<>().inClass(clazz)
            .named("mTheme");

    /**
     * Copies theme, resources and theme resource id from source into target.
     */
    public static final void copyThemeState(ContextThemeWrapper target, ContextThemeWrapper source) {
        // Each field is read from source and written straight to target; the three copies do not
        // depend on each other, so their order does not affect the result.
        themeField.set(target, themeField.get(source));
        resourcesField.set(target, resourcesField.get(source));
        themeResourceField.set(target, themeResourceField.get(source));
    }

}
