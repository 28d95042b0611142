// Stand-in for the ads SDK's logger.
package adclient;

import android.util.Log;

public final class AdLogger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
