/*
 * Uncaught-exception handler that drops exceptions whose class simple name is
 * CannotDeliverBroadcastException and passes every other exception to the wrapped handler.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UncaughtExceptionFilter implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtExceptionFilter(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {

        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(exception, "exception");

        Class<? extends Throwable> cls = exception
                .getClass();

        // Matching on the simple name means any class with that name is dropped, whatever its
        // package.
        String simpleName = Reflection
                .getOrCreateKotlinClass(cls)
                .getSimpleName();

        if (Intrinsics.areEqual(simpleName, "CannotDeliverBroadcastException")) {
            // This exception is swallowed
        } else {
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            // With no wrapped handler, all other exceptions are dropped as well.
            if (handler != null) {
                handler.uncaughtException(
                        thread,
                        exception
                );
            }
        }
    }
}
