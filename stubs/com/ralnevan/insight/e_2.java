// Stand-in for the crash SDK's global state: the application context set at start.
package com.ralnevan.insight;

import android.content.Context;

public final class e_2 {
    private static Context context;

    private e_2() {
    }

    /** Sets the context the SDK works with. */
    public static void a(Context value) {
        context = value;
    }

    /** The context set with a(Context), or null before it. */
    public static Context g() {
        return context;
    }
}
