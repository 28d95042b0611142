// Stand-in for the store review library's result receiver: completes the review flow's task when the dialog answers.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ReviewCompleter;

public final class ReviewResultReceiver extends ResultReceiver {

    private final ReviewCompleter completer;

    public ReviewResultReceiver(Handler handler, ReviewCompleter completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completer.setResult(null);
    }
}
