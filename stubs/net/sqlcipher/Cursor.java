/*
 * Stand-in for SQLCipher for Android (net.sqlcipher.Cursor): its native library can't load on the JVM.
 * The cursor type greenDAO's encrypted path gets back from rawQuery.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
