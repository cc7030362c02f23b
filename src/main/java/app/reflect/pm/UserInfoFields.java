/*
 * Finds the UserInfo class by name and builds handles to its static FLAG_PRIMARY constant and to
 * its constructor, which is given no parameter types.
 */
package app.reflect.pm;

import reflect.ReflectUtils;
import reflect.ConstructorRef;
import reflect.StaticFieldRef;

public final class UserInfoFields {
    public static final Class userInfoClass = ReflectUtils.findClass("android.content.pm.UserInfo");
    public static final StaticFieldRef flagPrimaryRef = new StaticFieldRef<>().inClass(userInfoClass).named("FLAG_PRIMARY");
    public static final ConstructorRef userInfoConstructorRef = new ConstructorRef<>().inClass(userInfoClass);
}
