/*
 * Static reflection helpers that share no state. They dump fields for debug output, read fields
 * and static constants by class and name, look up and invoke declared methods with access checks
 * lifted, and call hidden Android platform classes by name. The lookup helpers pass reflection
 * exceptions on to the caller, while dumpFields, getSerialNumber and setFilePermissions catch them
 * and fall back.
 */
package app.crypto;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射相关工具类
 */
public class ReflectUtil {
    /**
     * 这是一个调试方法,直接显示对象的所有成员变量，无论什么访问级别
     */
    public static String dumpFields(Object obj) {
        StringBuilder sb = new StringBuilder();
        try {
            Class objCls = obj.getClass();
            // Walks from the runtime class up the superclass chain until getSuperclass returns
            // null, so inherited fields print after the subclass's own ones; static fields are
            // printed too.
            while (objCls != null) {
                for (Field field : objCls.getDeclaredFields()) {
                    field.setAccessible(true);
                    sb.append(field.getName());
                    sb.append(":");
                    sb.append(field.get(obj));
                    sb.append("\n");
                }
                //有些项目的成员变量是在父类定义的
                objCls = objCls.getSuperclass();
            }
        } catch (Exception e) {
            // Any failure ends the walk and returns what was built so far; a null obj fails at
            // getClass and yields an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String getSerialNumber() {
        String serialnumber = "00000000";//获取设备序列号
        try {
            // SystemProperties is a hidden platform class, so it is reached by name. Because get
            // is static, the receiver passed to invoke is ignored. If the lookup or call fails,
            // the default serial is returned.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            serialnumber = (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception err) {
            //ignore
        }
        return serialnumber;
    }

    public static Object getFieldValue(Object obj, Class cls, String fname) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField only sees fields declared directly on cls, not inherited ones, so cls
        // must be the declaring class. obj may be null for a static field.
        Field field = cls.getDeclaredField(fname);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static Object getFieldValueByClassName(Object obj, String clsname, String fname) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException {
        Class cls = Class.forName(clsname);
        return getFieldValue(obj, cls, fname);
    }

    public static Method getDeclaredMethod2(Class cls, String methodname, Class<?>... params) throws ClassNotFoundException, NoSuchMethodException {
        Method method = cls.getDeclaredMethod(methodname, params);
        method.setAccessible(true);
        return method;
    }

    public static Method getMethodByClassName(String clsname, String methodname, Class<?>... params) throws ClassNotFoundException, NoSuchMethodException {
        Class cls = Class.forName(clsname);
        return getDeclaredMethod2(cls, methodname, params);
    }

    public static Object getStaticFieldValue(String className, String fieldName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        final Class cls = Class.forName(className);
        final Field field = cls.getDeclaredField(fieldName);
        // Without setAccessible, this succeeds only for fields the caller may access, so a private
        // constant throws IllegalAccessException.
        return field.get(null);
    }

    public static int getStaticIntValue(String className, String fieldName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        final Class cls = Class.forName(className);
        final Field field = cls.getDeclaredField(fieldName);
        return field.getInt(null);
    }

    public static Object getSystemService(Context context, String serviceName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        // serviceName is the name of a Context constant, not its value: passing "WINDOW_SERVICE"
        // reads Context.WINDOW_SERVICE ("window") and requests that service.
        Object serviceObj = getStaticFieldValue(Context.class.getName(), serviceName);
        return context.getSystemService(serviceObj.toString());
    }

    /**
     * 反射执行方法
     *
     * @param obj    反射方法所属的类实例
     * @param method 反射方法
     * @param args   该方法所需的参数
     *
     * @return 执行方法后获得的返回值
     */
    public static Object invokeMethod(Object obj, Method method, Object... args)
            throws InvocationTargetException, IllegalAccessException {
        // Lifts access checks so private methods can be called. Pass null as obj for a static
        // method; exceptions thrown by the method arrive wrapped in InvocationTargetException.
        method.setAccessible(true);
        return method.invoke(obj, args);
    }

    /**
     * 修改文件的权限
     *
     * @param filepath 文件路径
     */
    public static void setFilePermissions(String filepath) {
        try {
            Class fileUtilClass = Class.forName("android.os.FileUtils");
            // An instance is made only to read the mode constants; any failure here or below skips
            // the permission change without notice.
            Object fileUtilObj = fileUtilClass.newInstance();
            Field S_IRWXUField = fileUtilClass.getDeclaredField("S_IRWXU");
            Field S_IRWXOField = fileUtilClass.getDeclaredField("S_IRWXO");
            Field S_IRWXGField = fileUtilClass.getDeclaredField("S_IRWXG");
            int S_IRWXU = S_IRWXUField.getInt(fileUtilObj);
            int S_IRWXO = S_IRWXOField.getInt(fileUtilObj);
            int S_IRWXG = S_IRWXGField.getInt(fileUtilObj);
            // ORs the POSIX user, other and group rwx masks (0700 | 0007 | 0070), giving mode
            // 0777.
            int mode = S_IRWXU | S_IRWXO | S_IRWXG;
            Method setPermissionsMethod = fileUtilClass.getDeclaredMethod("setPermissions", String.class, int.class, int.class, int.class);
            setPermissionsMethod.invoke(null, filepath, mode, -1, -1);
        } catch (Exception e) {
            //ignore
        }
    }
}
