package app.reflect.pm;

import app.core.runtime.reflection.base.ClassLookup;
import app.core.runtime.reflection.base.ConstructorRef;
import app.core.runtime.reflection.base.StaticFieldRef;

public final class UserInfoFields {
    public static final Class userInfoClass = ClassLookup.forName("android.content.pm.UserInfo");
    /**
     * FLAG_PRIMARY is a static constant on a class not in the public SDK, so it is read by name.
     */
    public static final StaticFieldRef flagPrimaryRef = new StaticFieldRef<>().inClass(userInfoClass).named("FLAG_PRIMARY");
    /**
     * No parameter list is given, so this names the no-argument UserInfo constructor.
     */
    public static final ConstructorRef userInfoConstructorRef = new ConstructorRef<>().inClass(userInfoClass);
}
