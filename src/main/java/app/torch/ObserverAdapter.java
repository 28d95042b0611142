/*
 * Forwards each call of a to the wrapped Kotlin function's invoke. equals and hashCode are
 * delegated to the wrapped function, so two adapters around equal functions compare equal and hash
 * alike.
 */
package app.torch;

import androidx.lifecycle.H_2;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to the lifecycle observer interface; kind 0 treats the delegate as an
 * ObserverCallback.
 */
public final class ObserverAdapter implements H_2 {
    public final Function1 delegate;
    public final int kind;

    public ObserverAdapter(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void a(Object obj) {
        // Both branches call invoke with the same argument. Kind 0 only adds a cast, which throws
        // ClassCastException if the delegate is not an ObserverCallback.
        switch (kind) {
            case 0: {
                ((ObserverCallback) delegate).invoke(obj);
                return;
            }
            default: {
                delegate.invoke(obj);
                return;
            }
        }
    }

    public final Function getDelegate() {
        switch (kind) {
            case 0:
                return (ObserverCallback) delegate;
            default:
                return delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // Only the delegates are compared, so adapters of different kinds around equal
                // delegates are equal.
                if ((obj instanceof H_2) && (obj instanceof ObserverAdapter)) {
                    return ((ObserverCallback) delegate).equals(((ObserverAdapter) obj).getDelegate());
                }
                return false;
            default:
                if ((obj instanceof H_2) && (obj instanceof ObserverAdapter)) {
                    return delegate.equals(((ObserverAdapter) obj).getDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return ((ObserverCallback) delegate).hashCode();
            default:
                return delegate.hashCode();
        }
    }
}
