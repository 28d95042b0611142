// Stand-in for the connection to the store's in-app review service: answers on the main looper with the store's review page.
package z3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class ReviewConnection {

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewConnection(Context context) {
        this.context = context;
    }

    /** The handler the requests are posted to. */
    public Handler a() {
        return handler;
    }

    /** Answers a review request for the package with the intent that opens its page in the store app. */
    public PendingIntent requestReviewFlow(String packageName) {
        // Opens the store page, unlike the library's in-app review sheet.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .setPackage("com.android.vending");
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
