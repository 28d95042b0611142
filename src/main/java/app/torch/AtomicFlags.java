/*
 * Holds one process-wide shown flag, starting false, that threads can test and set atomically.
 */
package app.torch;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlags {

    public static final AtomicBoolean shown = new AtomicBoolean(false);
}
