package errors;

import java.util.Iterator;

public final class ErrorUtils {
    /** The exception to throw when an iterator that must be empty still has an element. */
    public static IllegalStateException unexpectedElement(Iterator iterator) {
        // The message consumes the element. The iterator must still have one, or next throws.
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
