package app.torch;

import android.app.Activity;
import android.view.View;

import store.StoreLauncher;

/**
 * ReinstallActivity's Continue (mode 1): opens this app's own store listing and finishes the
 * activity.
 */
public final class ReinstallClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ReinstallClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag "Reinstall" goes into the listing link as the referrer.
        StoreLauncher.openListing(activity, activity.getPackageName(), "Reinstall");
        // The activity finishes after starting the store, so going back from the listing leaves
        // this screen.
        activity.finish();
    }
}
