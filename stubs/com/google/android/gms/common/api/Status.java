// Stand-in for the Play services API Status: a status code with its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {

    public final int code;

    public final String message;

    /** The resolution intent and connection result are not kept: nothing reads them. */
    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.code = code;
        this.message = message;
    }
}
