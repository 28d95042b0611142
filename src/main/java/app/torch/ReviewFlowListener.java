/*
 * Completion handler for the review details request. On success it either takes an already
 * completed task or starts a wrapper activity that carries the confirmation intent. It then
 * attaches a ReviewPrefsWriter to whichever task results.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import rating.ReviewHolder;
import review.ReviewDetails;
import review.ReviewDetailsData;
import review.ReviewResultReceiver;
import tasks.ReviewCompleter;
import tasks.ReviewTask;
import tasks.TaskCompleteListener;
import taskutil.TaskHelpers;

/**
 * After the review info request finishes, starts the review flow and hands the saved prompt state
 * to ReviewPrefsWriter once it ends.
 */
public final class ReviewFlowListener implements TaskCompleteListener {
    public final ReviewHolder handlerHolder;
    public final Activity activity;
    public final SharedPreferences prefs;
    /**
     * Passed unchanged to ReviewPrefsWriter, along with prefs and promptCount.
     */
    public final long timestamp;
    public final int promptCount;

    public ReviewFlowListener(ReviewHolder handlerHolder, Activity activity, SharedPreferences prefs,
            long timestamp, int promptCount) {
        this.handlerHolder = handlerHolder;
        this.activity = activity;
        this.prefs = prefs;
        this.timestamp = timestamp;
        this.promptCount = promptCount;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed details request is dropped, so no prompt state is written.
        if (task.isSuccessful()) {
            ReviewDetails reviewInfo = (ReviewDetails) task.getResult();
            ReviewHolder handlerHolder = this.handlerHolder;
            ReviewDetailsData details = (ReviewDetailsData) reviewInfo;
            ReviewTask launchReviewFlow;
            // A no-op result skips the UI and yields a task completed with null, so the prefs
            // writer is still attached.
            if (details.noOp) {
                launchReviewFlow = TaskHelpers.completed(null);
            } else {
                Activity activity = this.activity;
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", details.confirmationIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                Handler handler = handlerHolder.handler;
                ReviewCompleter reviewCompleter = new ReviewCompleter();
                // The receiver is built with the holder's handler and reviewCompleter; the task
                // taken from reviewCompleter below is the one the prefs writer waits on.
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, reviewCompleter));
                activity.startActivity(intent);
                launchReviewFlow = reviewCompleter.task;
            }
            // Throws if neither branch produced a task.
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "launchReviewFlow(...)");
            launchReviewFlow.addOnCompleteListener(new ReviewPrefsWriter(this.prefs, this.timestamp, this.promptCount));
        }
    }
}
