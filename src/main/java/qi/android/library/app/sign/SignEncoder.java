package qi.android.library.app.sign;

/**
 * The hash a new password is sent as when it is reset. It must be the login hash, or the new
 * password would never log in.
 */
public class SignEncoder {

    public static String encrypt(String password) {
        return PasswordSigner.sign(password);
    }
}
