// Stand-in for the crash SDK's internal error log: writes to the Android log.
package com.ralnevan.insight.runtime;

import android.util.Log;

public final class k_2 {
    private k_2() {
    }

    public static void a(Throwable error, String message) {
        Log.e("insight", message, error);
    }
}
