// Stand-in for the store review library's posted request: asks the review service and hands the answer to the callback.
package z3;

import tasks.ReviewCompleter;
import y3.d_2;

public final class g_2 implements Runnable {

    private final ReviewConnection connection;

    private final ReviewCompleter completer;

    private final d_2 callback;

    public g_2(ReviewConnection connection, ReviewCompleter completer, ReviewCompleter result, d_2 callback) {
        this.connection = connection;
        this.completer = completer;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.a(connection.requestReviewFlow(callback.manager.b));
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
