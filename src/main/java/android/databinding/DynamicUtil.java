/*
 * Turns a possibly null Integer or Boolean into a primitive, giving 0 or false when it is null.
 */
package android.databinding;

/**
 * Unboxing helpers the bindings call on nullable values.
 */
public class DynamicUtil {

    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int) boxed;
    }

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}
