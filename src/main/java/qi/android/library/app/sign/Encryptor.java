/*
 * Hashes text with MD5 over its bytes in the given charset and renders the 16 digest bytes as hex.
 */
package qi.android.library.app.sign;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digest that signs requests and hashes passwords: MD5 as 32 lower-case hex digits.
 */
public class Encryptor {

    public static String encrypt(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a negative byte into 0 to 255, so -1 prints as ff and not as an
                // eight-digit int; %02x pads 0x0a to 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name ends here as an unchecked exception instead of a checked
            // one.
            throw new IllegalStateException(e);
        }
    }
}
