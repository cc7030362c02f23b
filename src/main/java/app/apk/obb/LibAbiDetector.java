/*
 * Reads text and JSON entries from a zip4j archive and ranks library paths by ABI; ObbDataCopier
 * ORs these levels over every entry of an archive to decide whether it is 64-bit only.
 */
package app.apk.obb;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

import app.crypto.StreamUtil;
import app.json.JsonParser;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

/**
 * 根据压缩包内路径判断 lib 的 ABI 级别，并读取压缩包内的文本条目。
 */
public class LibAbiDetector {

    /**
     * Levels are distinct bits, so ORing them over many paths keeps both: 2 alone means only arm64
     * paths were seen, and 3 means arm64 and armeabi both appeared. arm64 is tested first, so
     * lib/arm64-v8a/x.so gives 2.
     */
    static final int ABI_ARM64  = 2;
    static final int ABI_ARM32  = 1;
    static final int ABI_OTHER  = 0;

    public static int detectAbiLevel(String lowerPath) {
        if (lowerPath.startsWith("lib/arm64-v8a/") || lowerPath.contains("arm64_v8a.apk")) {
            return ABI_ARM64;
        }
        if (lowerPath.startsWith("lib/armeabi") || lowerPath.contains("armeabi.apk")
                || lowerPath.contains("armeabi_v7a.apk")) {
            return ABI_ARM32;
        }
        return ABI_OTHER;
    }

    /**
     * Returns null when the entry text is empty or when reading or parsing throws anything, so
     * callers see these cases alike.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readJsonEntry(ZipFile archive, String entryName, Class clazz) throws Exception {
        try {
            String json = readEntryText(archive, entryName);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return (T) JsonParser.getInstance().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The whole entry is buffered in memory and decoded with the platform default charset.
     */
    public static String readEntryText(ZipFile archive, String entryName) throws Exception {
        FileHeader header = archive.getFileHeader(entryName);
        ZipInputStream stream = archive.getInputStream(header);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        StreamUtil.copyEntry(stream, buffer, true);
        return new String(buffer.toByteArray());
    }
}
