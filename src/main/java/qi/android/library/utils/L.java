/*
 * Sends log text to android.util.Log under one fixed tag. Plain values go out at debug level,
 * while throwables and error calls go out at error level with their stack trace. Two static
 * switches that LogConfigBuilder sets gate all of it.
 */
package qi.android.library.utils;

import android.util.Log;

/**
 * App log. The settings are process-wide: each LogConfigBuilder setter applies at once.
 */
public class L {
    private static final String TAG = "mqds";
    private static int logLevel;
    private static boolean logEnabled = true;
    private static boolean consoleEnabled = true;

    public static void log(Object msg) {
        if (msg instanceof Throwable) {
            // A Throwable passed to log is written at error level with its trace, not as debug
            // text.
            logException((Throwable) msg);
        } else if (isOn()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(Object msg) {
        if (isOn()) {
            Log.e(TAG, String.valueOf(msg), msg instanceof Throwable ? (Throwable) msg : null);
        }
    }

    public static void logException(Throwable e) {
        if (isOn()) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    private static boolean isOn() {
        // Both switches must be on; turning either one off silences every method.
        return logEnabled && consoleEnabled;
    }

    public static class LogConfigBuilder {
        public LogConfigBuilder setLogLevel(int level) {
            logLevel = level;
            return this;
        }

        public LogConfigBuilder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public LogConfigBuilder setConsoleEnabled(boolean enabled) {
            consoleEnabled = enabled;
            return this;
        }
    }
}
