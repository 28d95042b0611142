// Stand-in for the crash SDK's configuration: one shared instance.
package com.ralnevan.insight;

public final class c_2 {
    private static c_2 instance;

    private c_2() {
    }

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
