package io.reactivex.internal.util;

/**
 * 异常帮助类
 */
public final class a_2 {
    public static final Throwable a = new a_3();

    public static RuntimeException a(Throwable exception) {
        if (exception instanceof Error) {
            throw (Error) exception;
        }
        if (exception instanceof RuntimeException) {
            return (RuntimeException) exception;
        }
        return new RuntimeException(exception);
    }

    static final class a_3 extends Throwable {
        a_3() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
