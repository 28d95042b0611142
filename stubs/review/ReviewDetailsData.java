// Stand-in for the store review library's ReviewInfo data: whether the flow does nothing, and the intent that shows it.
package review;

import android.app.PendingIntent;

public final class ReviewDetailsData implements ReviewDetails {

    public final boolean noOp;

    public final PendingIntent confirmationIntent;

    public ReviewDetailsData(boolean noOp, PendingIntent confirmationIntent) {
        this.noOp = noOp;
        this.confirmationIntent = confirmationIntent;
    }
}
