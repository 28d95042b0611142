package app.torch;

/**
 * Drops CannotDeliverBroadcastException and forwards every other exception to the previous
 * handler, if one was given.
 */
public final class HostActivity implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public HostActivity(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {

        J4.h_2.e(thread, "thread");
        J4.h_2.e(exception, "exception");

        Class<? extends Throwable> cls = exception
                .getClass();

        String simpleName = J4.p_2
                .a(cls)
                .b();

        // Matching is by simple class name only, so a class with that name from any package is
        // swallowed.
        if (J4.h_2.a(simpleName, "CannotDeliverBroadcastException")) {
            // This exception is swallowed
        } else {
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler != null) {
                handler.uncaughtException(
                        thread,
                        exception
                );
            }
        }
    }
}
