/*
 * Encrypts and decrypts files and strings with a symmetric cipher whose algorithm, transformation,
 * charset and default keys all come from StringFog.decrypt calls. The file methods funnel into two
 * private loops that copy 2048-byte chunks. One loop passes the output through a
 * CipherOutputStream and the other reads through a CipherInputStream; both catch every exception
 * and only print it. The string methods check for a 16-character key, run doFinal once on the
 * whole input, and convert between bytes and hex text with byte2hex, byte2hextoUpperCase and
 * hex2byte. KEY_AES is the only shared state, and encode and decode add a default key.
 */
package lu.torrarix.foza.HookEntity.SampleHookEntity.AppHooker.pathredirect;

import android.text.TextUtils;

import app.crypto.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import lu.torrarix.fozacompatibility.StringFog;

public class AESUtil {
    /**
     * Serves as both the SecretKeySpec algorithm name and the Cipher.getInstance transformation in
     * the string methods; the file methods look up their own names with separate StringFog calls.
     */
    private static final String KEY_AES = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Runs encryptNew on a sample string and key and prints the hex, then prints a decrypt of a
     * second sample; failures propagate out of main because both calls can throw.
     */
    public static void main(String[] args) throws Exception {
        String encryptNew = encryptNew(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        System.out.println(encryptNew);
        System.out.println(decrypt(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * The two-argument overloads supply a fixed default key from StringFog and otherwise behave
     * exactly as the three-argument forms.
     */
    public static void aesEncryptFile(String srcPath, String destPath) {
        aesEncryptFile(srcPath, destPath, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void aesDecryptFile(String srcPath, String destPath) {
        aesDecryptFile(srcPath, destPath, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void aesDecryptFile(String srcPath, String destPath, String key) {
        aesFile(srcPath, destPath, key, 2);
    }

    public static void aesEncryptFile(String srcPath, String destPath, String key) {
        aesFile(srcPath, destPath, key, 1);
    }

    // mode is Cipher.ENCRYPT_MODE (1) or Cipher.DECRYPT_MODE (2); the output is written through the cipher
    private static void aesFile(String srcPath, String destPath, String key, int mode) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        CipherOutputStream cipherOutputStream = null;
        try {
            File sourceFile = new File(srcPath);
            File destFile = new File(destPath);
            // A missing source or a directory throws here, but the catch below only prints it, so
            // the caller sees a normal return and no destination file is created.
            if (!(sourceFile.exists() && sourceFile.isFile())) {
                throw new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            // getParentFile is called unguarded, so destPath must include a parent component;
            // mkdirs creates every missing level of it.
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            // The FileOutputStream opened next truncates the file, so an existing destination is
            // overwritten rather than appended to.
            destFile.createNewFile();
            fileInputStream = new FileInputStream(sourceFile);
            fileOutputStream = new FileOutputStream(destFile);
            // Unlike the string methods, this path does no key-length check; a key the cipher
            // rejects fails at init and is only printed.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StringFog.decrypt(new byte[]{}, new byte[]{})), StringFog.decrypt(new byte[]{}, new byte[]{}));
            Cipher instance = Cipher.getInstance(StringFog.decrypt(new byte[]{}, new byte[]{}));
            instance.init(mode, secretKeySpec);
            cipherOutputStream = new CipherOutputStream(fileOutputStream, instance);
            // For example, a 5000-byte source is read as 2048, 2048 and 904 bytes, then read
            // returns -1 and the loop ends.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                cipherOutputStream.write(buffer, 0, read);
                cipherOutputStream.flush();
            }
            // Closing the CipherOutputStream first makes it call doFinal and write the last block,
            // including any padding, before the file stream closes; the finally block then closes
            // all three again quietly.
            cipherOutputStream.close();
            fileOutputStream.close();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(cipherOutputStream);
            StreamUtil.closeQuietly(fileOutputStream);
            StreamUtil.closeQuietly(fileInputStream);
        }
    }

    public static void aesEncryptFileForInput(String srcPath, String destPath, String key) {
        aesFileForInput(srcPath, destPath, key, 1);
    }

    public static void aesDecryptFileForInput(String srcPath, String destPath, String key) {
        aesFileForInput(srcPath, destPath, key, 2);
    }

    // Same as aesFile, but the input is read through the cipher
    private static void aesFileForInput(String srcPath, String destPath, String key, int mode) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        CipherInputStream cipherInputStream = null;
        try {
            File sourceFile = new File(srcPath);
            File destFile = new File(destPath);
            if (!(sourceFile.exists() && sourceFile.isFile())) {
                throw new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            destFile.createNewFile();
            fileInputStream = new FileInputStream(sourceFile);
            fileOutputStream = new FileOutputStream(destFile);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StringFog.decrypt(new byte[]{}, new byte[]{})), StringFog.decrypt(new byte[]{}, new byte[]{}));
            Cipher instance = Cipher.getInstance(StringFog.decrypt(new byte[]{}, new byte[]{}));
            instance.init(mode, secretKeySpec);
            // Bytes are transformed as the loop reads, and the cipher's final block is returned
            // once the CipherInputStream reaches the end of the source.
            cipherInputStream = new CipherInputStream(fileInputStream, instance);
            byte[] buffer = new byte[2048];
            while (true) {
                int read = cipherInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Nothing is closed inside the try here, so these quiet closes are what release both
            // files.
            StreamUtil.closeQuietly(fileInputStream);
            StreamUtil.closeQuietly(fileOutputStream);
            StreamUtil.closeQuietly(cipherInputStream);
        }
    }

    public static String byte2hex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a signed byte into 0..255, e.g. -1 becomes 255 and prints as
            // ff; values below 16 yield one digit and take the appendDecoded branch instead of a
            // plain append.
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                hexString = StringFog.appendDecoded(new byte[]{-124}, new byte[]{-76, 14}, new StringBuilder().append(result), hexString);
            } else {
                hexString = result + hexString;
            }
            result = hexString;
        }
        return result;
    }

    /**
     * Same loop as byte2hex, with the finished string upper-cased once at the end; encrypt uses
     * this form and encryptNew the other.
     */
    public static String byte2hextoUpperCase(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                hexString = StringFog.appendDecoded(new byte[]{-22}, new byte[]{-38, 94}, new StringBuilder().append(result), hexString);
            } else {
                hexString = result + hexString;
            }
            result = hexString;
        }
        return result.toUpperCase();
    }

    /**
     * Null or empty input returns an empty string without touching the cipher; anything else is
     * treated as hex and decrypted with the default key.
     */
    public static String decode(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return decrypt(content, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String decrypt(String content, String key) throws Exception {
        // The key must be exactly 16 characters and is checked before any cipher work; null or any
        // other length throws.
        if (key == null || key.length() != 16) {
            throw new Exception(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
        Cipher instance = Cipher.getInstance(KEY_AES);
        instance.init(2, secretKeySpec);
        // Integer.parseInt with radix 16 accepts both letter cases, so the uppercase hex from
        // encrypt and the output of encryptNew go through hex2byte alike.
        return new String(instance.doFinal(hex2byte(content)), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String encode(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return encrypt(content, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String encrypt(String content, String key) throws Exception {
        if (key == null || key.length() != 16) {
            throw new Exception(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
        Cipher instance = Cipher.getInstance(KEY_AES);
        instance.init(1, secretKeySpec);
        // content.getBytes and key.getBytes use the platform default charset, whereas decrypt
        // decodes its result with a charset from StringFog.
        return byte2hextoUpperCase(instance.doFinal(content.getBytes()));
    }

    /**
     * Differs from encrypt only in returning byte2hex output instead of the upper-cased form.
     */
    public static String encryptNew(String content, String key) throws Exception {
        if (key == null || key.length() != 16) {
            throw new Exception(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
        Cipher instance = Cipher.getInstance(KEY_AES);
        instance.init(1, secretKeySpec);
        return byte2hex(instance.doFinal(content.getBytes()));
    }

    public static byte[] hex2byte(String hex) {
        if (hex == null) {
            return null;
        }
        int length = hex.length();
        // Odd-length text cannot split into whole byte pairs, so null is returned instead of
        // throwing; a pair with a non-hex character still throws NumberFormatException from
        // parseInt.
        if (length % 2 == 1) {
            return null;
        }
        byte[] bytes = new byte[(length / 2)];
        int i = 0;
        // Each pass decodes two characters; for "0aff" the length is 4, so two passes give the
        // bytes 10 and -1 (255 cast to byte).
        while (i != length / 2) {
            int offset = i * 2;
            bytes[i] = (byte) (Integer.parseInt(hex.substring(offset, offset + 2), 16) & 255);
            i++;
        }
        return bytes;
    }

    /**
     * Unlike decode(String), an empty array is not short-circuited; only null returns early, and
     * it returns null rather than an empty string.
     */
    public static String decode(byte[] content) throws Exception {
        if (content == null) {
            return null;
        }
        return decrypt(content, StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Byte-array variant of decrypt: the ciphertext goes to doFinal directly with no hex step.
     */
    public static String decrypt(byte[] content, String key) throws Exception {
        if (key == null || key.length() != 16) {
            throw new Exception(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
        Cipher instance = Cipher.getInstance(KEY_AES);
        instance.init(2, secretKeySpec);
        return new String(instance.doFinal(content), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
}
