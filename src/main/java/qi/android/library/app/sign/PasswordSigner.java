/*
 * Turns a password into the MD5 hex digest of its UTF-8 bytes through Encryptor.
 */
package qi.android.library.app.sign;

/**
 * The hash a password is sent as, at login and registration.
 */
public class PasswordSigner {

    public static String sign(String password) {
        return Encryptor.encrypt(password, "UTF-8");
    }
}
