package store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store launcher.
 */
public final class StoreLauncher {
    /**
     * Opens the store listing of the package, with the tag as referrer: the store app's market link,
     * or the web listing when no store app resolves it. A SecurityException is ignored.
     */
    public static void openListing(Context context, String packageName, String tag) {
        // The tag is URI-encoded, so a space or & in it cannot break the query. The package name
        // is not encoded.
        String query = "details?id=" + packageName + "&referrer=" + Uri.encode(tag);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // With no store app, the same query goes to the web listing, for example
            // details?id=app.torch&referrer=Reinstall.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/" + query));
            }
            context.startActivity(intent);
        } catch (SecurityException ignored) {
        }
    }
}
