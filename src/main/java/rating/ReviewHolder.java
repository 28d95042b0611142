package rating;

import android.os.Handler;

/** Holds the review manager and the handler on which review flow results come back. */
public final class ReviewHolder {

    public y3.f manager;

    /**
     * Both fields start null, and nothing in this class assigns them.
     */
    public Handler handler;
}
