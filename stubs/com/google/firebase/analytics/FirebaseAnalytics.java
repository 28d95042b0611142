// Stand-in for Firebase Analytics: hands each event to the app's one analytics sink, EventLogger.
package com.google.firebase.analytics;

import android.content.Context;

import analytics.EventLogger;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void a(String name) {
        EventLogger.getInstance().log(name);
    }
}
