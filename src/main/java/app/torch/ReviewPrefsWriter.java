/*
 * Completion listener for a review request that records the attempt in SharedPreferences. It
 * stores the request time, resets campaign.rating.count to 0 and raises review.request_count, all
 * through one editor whose apply writes asynchronously.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;
import tasks.ReviewTask;
import tasks.TaskCompleteListener;

import android.content.SharedPreferences;

public final class ReviewPrefsWriter implements TaskCompleteListener {

    public final SharedPreferences prefs;

    public final long lastRequestTime;

    public final int requestCount;

    public ReviewPrefsWriter(SharedPreferences sharedPreferences, long lastRequestTime, int requestCount) {
        this.prefs = sharedPreferences;
        this.lastRequestTime = lastRequestTime;
        this.requestCount = requestCount;
    }

    @Override
    public final void onComplete(ReviewTask reviewTask) {
        Intrinsics.checkNotNullParameter(reviewTask, "it");

        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);

        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("review.last_requested_time", this.lastRequestTime);
        edit.putInt("campaign.rating.count", 0);

        int count = this.requestCount;
        // The stored count stops at 12. For example, requestCount 11 writes 12, while 12 or more
        // leaves the stored value as it was.
        if (count < 12) {
            int nextCount = count + 1;
            edit.putInt("review.request_count", nextCount);
        }

        edit.apply();
    }
}
