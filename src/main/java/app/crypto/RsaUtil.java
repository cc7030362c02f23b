/*
 * RSA helpers using PKCS#1 v1.5 padding, with keys parsed from Base64 DER text. encrypt turns a
 * UTF-8 string into Base64 ciphertext with a public key, and decrypt reverses it with the matching
 * private key. Both split the data into blocks through doCipherBlocks, because one RSA operation
 * handles at most one key-sized block.
 */
package app.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaUtil {
    public static final String ALGORITHM = "RSA";

    public static final String CHARSET = "UTF-8";

    public static final String ENCODED_KEY_DATA = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Expects the Base64 body of a PKCS#8-encoded RSA private key; other key types or malformed
     * bytes make generatePrivate throw InvalidKeySpecException.
     */
    public static RSAPrivateKey loadPrivateKey(String privateKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKeyStr, Base64.DEFAULT));
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    public static RSAPublicKey loadPublicKey(String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        java.security.spec.X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr, Base64.DEFAULT));
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    public static String decrypt(String data, RSAPrivateKey privateKey) {
        String ret;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Cipher.PRIVATE_KEY has the int value 2, the same as Cipher.DECRYPT_MODE, so init
            // puts the cipher in decrypt mode. In encrypt, PUBLIC_KEY matches ENCRYPT_MODE (1) in
            // the same way.
            cipher.init(Cipher.PRIVATE_KEY, privateKey);
            byte[] inBytes = Base64.decode(data, Base64.DEFAULT);
            // The modulus bit length sets the block size, and the joined plaintext blocks are read
            // as UTF-8.
            ret = new String(doCipherBlocks(cipher, Cipher.PRIVATE_KEY,
                    inBytes, privateKey.getModulus().bitLength()), CHARSET);
        } catch (Exception e) {
            throw new RuntimeException("解密字符串[" + data + "]时遇到异常", e);
        }
        return ret;
    }

    public static String encrypt(String data, RSAPublicKey publicKey) {
        String ret = "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.PUBLIC_KEY, publicKey);
            byte[] enBytes = doCipherBlocks(cipher, Cipher.PUBLIC_KEY,
                    data.getBytes(CHARSET), publicKey.getModulus().bitLength());
            ret = Base64.encodeToString(enBytes, Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + data + "]时遇到异常", e);
        }
        return ret;
    }

    public static byte[] doCipherBlocks(Cipher cipher, int opmod, byte[] datas, int keySize) throws BadPaddingException, IllegalBlockSizeException {

        // Decryption reads whole ciphertext blocks of keySize/8 bytes, while encryption leaves 11
        // bytes of each block for PKCS#1 padding. For a 2048-bit key, that gives 256 and 245
        // bytes.
        int maxBlock = 0;
        if (opmod == Cipher.PRIVATE_KEY) {
            maxBlock = keySize / 8;
        } else {
            maxBlock = keySize / 8 - 11;
        }
        ByteArrayOutputStream dataOutput = new ByteArrayOutputStream();
        byte[] buff;
        int offSet = 0;
        int i = 0;
        try {
            // Empty input skips the loop and returns an empty array. Each doFinal call handles one
            // block, so under a 2048-bit key a 500-byte plaintext is split into blocks of 245, 245
            // and 10 bytes, producing 768 bytes of ciphertext.
            while (datas.length > offSet) {
                if ((datas.length - offSet) > maxBlock) {
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    buff = cipher.doFinal(datas, offSet, datas.length - offSet);
                }
                dataOutput.write(buff, 0, buff.length);
                i++;
                offSet = i * maxBlock;
            }
        } catch (Exception e) {
            throw new RuntimeException("加解密阀值为[" + maxBlock + "]的数据时发生异常", e);
        }
        byte[] resultDatas = dataOutput.toByteArray();
        try {
            dataOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultDatas;
    }
}
