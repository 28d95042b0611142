// Stand-in for the crash SDK's shared report settings: one shared instance.
package com.ralnevan.insight.runtime.a;

public final class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    public static synchronized b_2 d() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
