// Stand-in for the store review library's review manager: binds to the store's review service when the store app is installed.
package y3;

import android.content.Context;
import android.content.pm.PackageManager;

import z3.ReviewConnection;
import z3.ReviewLogger;

public final class f {

    public static final ReviewLogger c = new ReviewLogger("ReviewService");

    /** The connection to the store's review service, or null without the store app. */
    public final ReviewConnection a;

    public final String b;

    public f(Context context) {
        b = context.getPackageName();
        a = isStoreInstalled(context) ? new ReviewConnection(context) : null;
    }

    private static boolean isStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
