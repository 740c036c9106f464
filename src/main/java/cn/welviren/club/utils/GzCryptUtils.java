/*
 * Encrypts and decrypts strings with AES in CBC mode. It pads the input with zero bytes itself and
 * Base64-encodes the ciphertext, and the password bytes serve as both key and IV.
 */
package cn.welviren.club.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class GzCryptUtils
{
    private static final String TAG = "GzCryptUtils";

    /**
     * 加密模式
     */
    public static String AES = "AES/CBC/NoPadding";

    //加密
    public static String encrypt(String content, String password) throws Exception
    {
        try
        {
            Cipher cipher = Cipher.getInstance(AES);
            int blockSize = cipher.getBlockSize();
            // getBytes here uses the platform default charset, not an explicit one.
            byte[] dataBytes = content.getBytes();
            int plaintextLength = dataBytes.length;
            //补齐到块长度的整数倍
            if (plaintextLength % blockSize != 0)
            {
                // Zero-fills up to the next block boundary: 20 bytes with a 16-byte block gives 20
                // % 16 = 4, plus 12, so 32 bytes.
                plaintextLength += (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            //SecretKetSpec类：根据给定的字节数组构造一个秘密密钥
            SecretKeySpec keyspec = new SecretKeySpec(password.getBytes("utf-8"), "AES");

            //IvParameterSpec类：根据给定的字节数组构造一个IV参数
            IvParameterSpec ivspec = new IvParameterSpec(password.getBytes("utf-8"));

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);

            String encString = Base64Utils.encode(encrypted);
            return encString;

        } catch (Exception e)
        {
            GzLog.e(TAG, "encrypt: 加密失败\n" + e.getMessage());
            // Errors are logged and then rethrown to the caller.
            throw e;
        }
    }

    //解密过程：
    public static String decrypt(String content, String password) throws Exception
    {
        try
        {
            byte[] encryptedBytes = Base64Utils.decode(content);
            Cipher cipher = Cipher.getInstance(AES);
            SecretKeySpec keyspec = new SecretKeySpec(password.getBytes("utf-8"), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(password.getBytes("utf-8"));

            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

            byte[] original = cipher.doFinal(encryptedBytes);
            int end = original.length;
            // Strips the zero fill from the end; any zero bytes the original text ended with are
            // stripped as well.
            while (end > 0 && original[end - 1] == 0)
            {
                end--;
            }
            String originalString = new String(original, 0, end, "utf-8");

            GzLog.e(TAG, "decrypt: 解密成功");
            return originalString;
        } catch (Exception e)
        {
            GzLog.e(TAG, "decrypt: 解密异常\n" + e.getMessage());
            // Unlike encrypt, a failure here returns null instead of throwing.
            return null;
        }
    }

}
