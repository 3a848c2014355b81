/*
 * Hashes the UTF-8 bytes of the text with MessageDigest and writes each of the 16 digest bytes as
 * two hex digits.
 */
package driver.hs.cn.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 text, as 32 lower-case hex digits.
 */
public class MD5Encode {

    /**
     * A null text throws NullPointerException.
     */
    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte unsigned and zero-padded: -1 gives ff, 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
