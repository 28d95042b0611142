// Stand-in for the store review library's ReviewException: a failed review request with its error code.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {

    private final int errorCode;

    public ReviewException(Status status) {
        super(status.code + ": " + status.message);
        this.errorCode = status.code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
