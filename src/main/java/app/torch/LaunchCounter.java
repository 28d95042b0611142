/*
 * Adds one to a launch count kept in the app's default shared preferences each time it runs, and
 * writes nothing when the activity is already finishing.
 */
package app.torch;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ui.BaseActivity;

/** Counts one start of the app towards the in-app review campaign. */
public final class LaunchCounter implements Runnable {

    public final BaseActivity activity;

    public final StartupFragment fragment;

    public final int code;

    public final boolean flag;

    public LaunchCounter(BaseActivity activity, StartupFragment fragment, int code, boolean flag) {
        this.activity = activity;
        this.fragment = fragment;
        this.code = code;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing count reads as 1, so the first run stores 2 and later runs add one each.
        // apply() writes in the background and does not block this thread.
        int count = prefs.getInt("campaign.rating.count", 1);
        prefs.edit().putInt("campaign.rating.count", count + 1).apply();
    }
}
