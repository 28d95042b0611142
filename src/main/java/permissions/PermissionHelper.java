package permissions;

import android.Manifest;
import android.app.Activity;

/**
 * Runtime permission calls over the framework's own.
 */
public final class PermissionHelper {
    /** True while the system would still show the camera permission prompt with a rationale. */
    public static boolean shouldShowRationale(Activity activity) {
        // Always checks the camera, whatever permission was requested before.
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23. The result comes back to the activity's onRequestPermissionsResult with
        // this request code.
        activity.requestPermissions(permissions, requestCode);
    }
}
