/*
 * Converts byte arrays to and from hex strings and uses javax.crypto Cipher to encrypt and decrypt
 * strings and whole files. The string methods build a SecretKeySpec from a 16-character key and
 * transform the data in one doFinal call. Ciphertext travels as hex: encrypt and encryptNew
 * produce it through the byte2hex helpers, and decrypt(String, String) parses it back with
 * hex2byte. The file methods stream a source file through a Cipher into a target file in 2048-byte
 * chunks, wrapping either the output or the input side, and they report failures only by printing
 * a stack trace. The overloads that take no key get theirs from StringDecoder.
 */
package com.bradaro.HookEntity.SampleHookEntity.AppHooker.pathredirect;

import android.text.TextUtils;

import decoder.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**
     * This one value is both the key algorithm for SecretKeySpec and the transformation for
     * Cipher.getInstance in every string method. The file methods decode their own names
     * separately.
     */
    private static final String KEY_AES = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each byte is masked with 255 so that negative bytes give two hex digits. For example, -1
     * becomes 255 and then "ff". A byte of 10 becomes "a", a single character, so it takes the
     * prefix branch.
     */
    public static String byte2hex(byte[] barray) {
        String str = "";
        for (int i = 0; i < barray.length; i++) {
            String tmp = Integer.toHexString(barray[i] & 255);
            if (tmp.length() == 1) {
                str = str + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp;
            } else {
                str = str + tmp;
            }
        }
        return str;
    }

    /**
     * This does the same hex building as byte2hex but upper-cases the whole result at the end, so
     * it is the form encrypt produces.
     */
    public static String byte2hextoUpperCase(byte[] barray) {
        String str = "";
        for (int i = 0; i < barray.length; i++) {
            String tmp = Integer.toHexString(barray[i] & 255);
            if (tmp.length() == 1) {
                str = str + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp;
            } else {
                str = str + tmp;
            }
        }
        return str.toUpperCase();
    }

    /**
     * It returns null for null input and for odd-length input such as "abc". Otherwise it reads
     * each two-character pair as base 16: for "a1ff", the pair "a1" gives 161, which is stored as
     * the byte -95. A non-hex character makes Integer.parseInt throw NumberFormatException.
     */
    public static byte[] hex2byte(String strhex) {
        if (strhex == null) {
            return null;
        }
        int i;
        int l = strhex.length();
        if (l % 2 == 1) {
            return null;
        }
        byte[] b = new byte[(l / 2)];
        i = 0;
        while (i != l / 2) {
            b[i] = (byte) Integer.parseInt(strhex.substring(i * 2, (i * 2) + 2), 16);
            i++;
        }
        return b;
    }

    /**
     * Empty or null text gives an empty string without touching the cipher. Any other text is
     * treated as hex and decrypted with a decoded built-in key.
     */
    public static String decode(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return decrypt(content, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike the String overload, this passes null through as null and sends raw ciphertext bytes
     * to decrypt, with no hex step.
     */
    public static String decode(byte[] content) throws Exception {
        if (content == null) {
            return null;
        }
        return decrypt(content, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String decrypt(String src, String key) throws Exception {
        // Only a key of exactly 16 characters is accepted. Its bytes come from String.getBytes()
        // with the platform default charset. Any other length, or null, falls through to the
        // thrown Exception.
        if (key != null && key.length() == 16) {
            Key keySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
            Cipher cipher = Cipher.getInstance(KEY_AES);
            // 2 is Cipher.DECRYPT_MODE. parseInt with radix 16 accepts both upper- and lower-case
            // digits, so hex from either encrypt or encryptNew can be parsed here.
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(hex2byte(src)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String decrypt(byte[] src, String key) throws Exception {
        if (key != null && key.length() == 16) {
            Key keySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
            Cipher cipher = Cipher.getInstance(KEY_AES);
            cipher.init(2, keySpec);
            return new String(cipher.doFinal(src), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // opmode is 1 (encrypt) or 2 (decrypt); errors are printed, not thrown
    private static void aesFile(String sourceFilePath, String targetFilePath, String password, int opmode) {
        InputStream fi = null;
        FileOutputStream fo = null;
        CipherOutputStream cout = null;
        try {
            File sourceFile = new File(sourceFilePath);
            File targetFile = new File(targetFilePath);
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Missing parent directories are created first, because FileOutputStream cannot open a
            // file in a directory that does not exist.
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            targetFile.createNewFile();
            fi = new FileInputStream(sourceFile);
            fo = new FileOutputStream(targetFile);
            SecretKey key = new SecretKeySpec(password.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(opmode, key);
            // Plain source bytes are written through the cipher, so its output reaches the target
            // file.
            cout = new CipherOutputStream(fo, cipher);
            byte[] buf = new byte[2048];
            while (true) {
                int read = fi.read(buf);
                if (read == -1) {
                    break;
                }
                cout.write(buf, 0, read);
                cout.flush();
            }
            // Closing the CipherOutputStream is what finishes the cipher and writes its final
            // block, so it is closed before fo. The later closeQuietly calls on already closed
            // streams do nothing harmful.
            cout.close();
            fo.close();
            fi.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(cout);
            closeQuietly(fo);
            closeQuietly(fi);
        }
    }

    /**
     * This is the reverse arrangement of aesFile. The source is read through a CipherInputStream,
     * and the transformed bytes are written straight to the plain output stream. Like aesFile, it
     * reports errors only by printing a stack trace.
     */
    private static void aesFileForInput(String sourceFilePath, String targetFilePath, String password, int opmode) {
        FileInputStream fi = null;
        FileOutputStream fo = null;
        CipherInputStream cin = null;
        try {
            File sourceFile = new File(sourceFilePath);
            File targetFile = new File(targetFilePath);
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            targetFile.createNewFile();
            fi = new FileInputStream(sourceFile);
            fo = new FileOutputStream(targetFile);
            SecretKey key = new SecretKeySpec(password.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(opmode, key);
            cin = new CipherInputStream(fi, cipher);
            byte[] buf = new byte[2048];
            while (true) {
                // A return of -1 means the cipher input is exhausted, and the final block has been
                // delivered by then.
                int read = cin.read(buf);
                if (read == -1) {
                    break;
                }
                fo.write(buf, 0, read);
                fo.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fi);
            closeQuietly(fo);
            closeQuietly(cin);
        }
    }

    /**
     * This uses a decoded built-in password and forwards to the three-argument overload, which
     * uses mode 1.
     */
    public static void aesEncryptFile(String sourceFilePath, String targetFilePath) {
        aesEncryptFile(sourceFilePath, targetFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This uses a decoded built-in password and forwards to the three-argument overload, which
     * uses mode 2.
     */
    public static void aesDecryptFile(String sourceFilePath, String targetFilePath) {
        aesDecryptFile(sourceFilePath, targetFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void aesEncryptFile(String sourceFilePath, String targetFilePath, String password) {
        aesFile(sourceFilePath, targetFilePath, password, 1);
    }

    public static void aesDecryptFile(String sourceFilePath, String targetFilePath, String password) {
        aesFile(sourceFilePath, targetFilePath, password, 2);
    }

    public static void aesEncryptFileForInput(String sourceFilePath, String targetFilePath, String password) {
        aesFileForInput(sourceFilePath, targetFilePath, password, 1);
    }

    public static void aesDecryptFileForInput(String sourceFilePath, String targetFilePath, String password) {
        aesFileForInput(sourceFilePath, targetFilePath, password, 2);
    }

    /**
     * Null is ignored and any exception from close is swallowed, so the finally blocks can call
     * this on streams that were never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * This mirrors decode(String): empty input gives an empty string, and anything else is
     * encrypted with a decoded built-in key into upper-case hex.
     */
    public static String encode(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return encrypt(content, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String encrypt(String src, String key) throws Exception {
        if (key != null && key.length() == 16) {
            Key keySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
            Cipher cipher = Cipher.getInstance(KEY_AES);
            // 1 is Cipher.ENCRYPT_MODE. The plaintext bytes come from getBytes() with the default
            // charset, while decrypt rebuilds text using a decoded charset name.
            cipher.init(1, keySpec);
            return byte2hextoUpperCase(cipher.doFinal(src.getBytes()));
        }
        throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This matches encrypt except that the hex is left in lower case.
     */
    public static String encryptNew(String src, String key) throws Exception {
        if (key != null && key.length() == 16) {
            Key keySpec = new SecretKeySpec(key.getBytes(), KEY_AES);
            Cipher cipher = Cipher.getInstance(KEY_AES);
            cipher.init(1, keySpec);
            return byte2hex(cipher.doFinal(src.getBytes()));
        }
        throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void main(String[] argv) throws Exception {
        // It encrypts a decoded string with a decoded key and prints the hex, then decrypts a
        // separate decoded hex string and prints the text.
        String pkg_name = encryptNew(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        System.out.println(pkg_name);
        System.out.println(decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
