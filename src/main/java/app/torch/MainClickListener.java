/*
 * Click handler for the main screen whose action code chooses the behavior. Code 0 toggles the
 * torch, 1 deals with the camera permission, 2 opens the options, and any other code shows the
 * ad-pass dialog.
 */
package app.torch;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.bravitec.flashlight.MainActivity;
import com.bravitec.flashlight.R;

import permissions.PermissionHelper;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int activityAction) {
        action = activityAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                MainActivity.toggleTorch(activity);
                break;
            case 1: {
                // When PermissionHelper.shouldShowRationale is true, the camera permission is
                // requested again with request code 1. Otherwise the user is sent to this app's
                // details page in system settings.
                if (PermissionHelper.shouldShowRationale(activity)) {
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    // The package URI points the settings screen at this app's own entry.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                    // The settings screen opens in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                MainActivity.onOptionsClick(activity);
                break;
            }
            default: {
                // No dialog is shown on an activity that is finishing.
                if (!activity.isFinishing()) {
                    f3.b_2 builder = new f3.b_2(activity);
                    h.f dialog = builder.b;
                    dialog.e = dialog.a.getText(R.string.title_ad_pass);
                    dialog.g = dialog.a.getText(R.string.msg_ad_pass);
                    // DialogClickListener with action 0 hides the ad-pass button and hands the ad
                    // pass to its loader.
                    DialogClickListener positiveClick = new DialogClickListener(activity, 0);
                    dialog.h = dialog.a.getText(R.string.label_ad_pass_watch);
                    dialog.i = positiveClick;
                    dialog.j = dialog.a.getText(R.string.label_ad_pass_cancel);
                    dialog.k = null;
                    builder.e().show();
                }
                break;
            }
        }
    }
}
