package app.settings;

import com.alibaba.fastjson.JSON;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.crypto.Logger;

/**
 * Keeps one bean of type T as JSON in a file under the app's files directory. The bean is read
 * when the helper is created (initData) and written back by save(). L is the listener type that
 * subclasses name; it carries no members here.
 */
public abstract class BaseSettingHelper<T, L> {

    public T data;

    public BaseSettingHelper() {
        initData();
    }

    /**
     * The file name under getFilesDir().
     */
    public abstract String getFileName();

    /**
     * Reads the stored bean; data stays null when nothing is stored yet.
     */
    @SuppressWarnings("unchecked")
    public void initData() {
        File file = getFile();
        if (file == null || !file.exists()) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            data = JSON.parseObject(text, beanType());
        } catch (Exception e) {
            Logger.error("BaseSettingHelper", getFileName(), e);
        }
    }

    public synchronized void save() {
        File file = getFile();
        if (file == null || data == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(JSON.toJSONString(data).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.error("BaseSettingHelper", getFileName(), e);
        }
    }

    private File getFile() {
        return LibApplication.instance == null ? null : new File(LibApplication.instance.getFilesDir(), getFileName());
    }

    private Type beanType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != BaseSettingHelper.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
