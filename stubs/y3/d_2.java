// Stand-in for the store review library's service callback: turns the service's answer into review details.
package y3;

import android.app.PendingIntent;

import review.ReviewDetailsData;
import tasks.ReviewCompleter;

public final class d_2 {

    public final f manager;

    private final ReviewCompleter completer;

    /** The first completer is the request's own (the posted request fails it); the answer completes the second. */
    public d_2(f manager, ReviewCompleter request, ReviewCompleter completer) {
        this.manager = manager;
        this.completer = completer;
    }

    public void a(PendingIntent confirmationIntent) {
        completer.setResult(new ReviewDetailsData(false, confirmationIntent));
    }
}
