package app.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex: of text (cache keys, message ids), of files (upload names) and of
 * raw bytes such as an app's signing certificate.
 */
public final class HashUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    /**
     * MD5 of the UTF-8 bytes of text; "" for null.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        return digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Same as md5(String).
     */
    public static String hash(String text) {
        return md5(text);
    }

    /**
     * MD5 of the bytes, e.g. of Signature.toByteArray() to compare with a published signature.
     */
    public static String digest(byte[] bytes) {
        MessageDigest md = newMd5();
        return toHex(md.digest(bytes));
    }

    /**
     * MD5 of the file's content; "" if it cannot be read.
     */
    public static String getFileMd5(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest md = newMd5();
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
            return toHex(md.digest());
        } catch (IOException e) {
            Logger.error("HashUtils", e);
            return "";
        } finally {
            StreamUtil.closeQuietly(in);
        }
    }

    private static MessageDigest newMd5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime ships MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
