/*
 * Dialog button handler whose behavior is fixed by the action code given at construction. Action 0
 * hides the ad-pass button on the main activity and hands the ad pass to its loader. Any other
 * code opens the app's store listing and logs a positive rating event.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.bravitec.flashlight.MainActivity;
import com.google.android.gms.internal.ads.Mc;

import analytics.EventLogger;
import dispatch.ActionRunnable;
import store.StoreLauncher;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int action;

    public DialogClickListener(Activity activity, int buttonId) {
        action = buttonId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // Action 0 assumes the activity is a MainActivity; any other activity type fails
                // this cast.
                MainActivity activity = (MainActivity) this.activity;
                View adPassButton = activity.adPassButton;
                // Both properties must be set before the dialog is clicked, or a Kotlin
                // uninitialized-property exception is thrown.
                if (adPassButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adPassButton");
                    throw null;
                }
                adPassButton.setVisibility(View.GONE);
                AdPass adPass = activity.adPass;
                if (adPass == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adPass");
                    throw null;
                }
                Mc mc = adPass.loader;
                // Without a loader the button is still hidden, but nothing else happens.
                if (mc != null) {
                    ActionRunnable runnable = new ActionRunnable(14, adPass);
                    mc.b(adPass.owner, runnable);
                    break;
                }
                break;
            }
            default:
                StoreLauncher.openListing(activity, "com.bravitec.flashlight", "Review");
                EventLogger.getInstance().log("rating_yes");
                break;
        }
    }
}
