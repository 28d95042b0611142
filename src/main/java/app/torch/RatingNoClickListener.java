/*
 * Dialog button handler that only logs a "rating_no" analytics event when clicked.
 */
package app.torch;

import android.content.DialogInterface;

import analytics.EventLogger;

public final class RatingNoClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventLogger.getInstance().log("rating_no");
    }
}
