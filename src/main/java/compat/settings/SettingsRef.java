/*
 * Gathers reflective handles into android.provider.Settings. For each of the Secure, System,
 * Global and Config tables, it exposes the static sNameValueCache and sProviderHolder fields. It
 * also exposes the NameValueCache and ContentProviderHolder types, whose instance fields hold the
 * settings content provider. A caller can reach that provider through either a table's name-value
 * cache object or its provider holder, then read or replace mContentProvider there. Global and
 * Config are annotated for API 17 (JELLY_BEAN_MR1).
 */
package compat.settings;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import reflect.FieldRef;
import reflect.MethodRef;
import reflect.ReflectUtils;
import reflect.StaticFieldRef;

public final class SettingsRef {

    public static final Class clazz = Settings.class;

    /**
     * {@link Settings.Secure}
     */
    public static final class SecureSettingsRef {

        public static final Class clazz = Settings.Secure.class;

        public static final StaticFieldRef nameValueCacheField = new StaticFieldRef<>().inClass(clazz)
                .named("sNameValueCache");

        public static final StaticFieldRef providerHolderField = new StaticFieldRef<>().inClass(clazz)
                .named("sProviderHolder");

    }

    /**
     * {@link Settings.System}
     */
    public static final class SystemSettingsRef {

        public static final Class clazz = Settings.System.class;

        public static final StaticFieldRef nameValueCacheField = new StaticFieldRef<>().inClass(clazz)
                .named("sNameValueCache");

        public static final StaticFieldRef providerHolderField = new StaticFieldRef<>().inClass(clazz)
                .named("sProviderHolder");

    }

    public static final class NameValueCacheRef {

        public static final Class clazz = ReflectUtils.findClass("android.provider.Settings$NameValueCache");

        /**
         * These are instance fields, so get and set need a NameValueCache object, such as the
         * value read from a table's static sNameValueCache field.
         */
        public static final FieldRef providerHolderField = new FieldRef<>().inClass(clazz)
                .named("mProviderHolder");

        public static final FieldRef contentProviderField = new FieldRef<>().inClass(clazz)
                .named("mContentProvider");

    }

    public static final class ContentProviderHolderRef {

        public static final Class clazz = ReflectUtils.findClass("android.provider.Settings$ContentProviderHolder");

        public static final FieldRef<Object> contentProviderField = new FieldRef<>().inClass(clazz)
                .named("mContentProvider");

        /**
         * getProvider takes a ContentResolver argument and is invoked on a holder instance, for
         * example the object read from a table's sProviderHolder field.
         */
        public static final MethodRef getProviderMethod = new MethodRef<>()
                .inClass(clazz)
                .named("getProvider")
                .withParams(ContentResolver.class);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final class GlobalSettingsRef {

        public static final Class clazz = Settings.Global.class;

        public static final StaticFieldRef nameValueCacheField = new StaticFieldRef<>().inClass(clazz)
                .named("sNameValueCache");

        public static final StaticFieldRef providerHolderField = new StaticFieldRef<>().inClass(clazz)
                .named("sProviderHolder");

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final class ConfigRef {

        /**
         * Config is found by a name built from the binary name of Settings plus $Config, which
         * gives android.provider.Settings$Config.
         */
        public static final Class clazz = ReflectUtils.findClass(Settings.class.getName() + "$Config");

        public static final StaticFieldRef nameValueCacheField = new StaticFieldRef<>().inClass(clazz)
                .named("sNameValueCache");

        /**
         * Only this provider-holder field is marked required(false); every other field lookup in
         * this file keeps the builder defaults.
         */
        public static final StaticFieldRef providerHolderField = new StaticFieldRef<>().inClass(clazz)
                .named("sProviderHolder")
                .required(false);

    }

}
