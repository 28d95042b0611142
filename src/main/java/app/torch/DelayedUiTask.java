/*
 * TimerTask that moves back to the UI thread. run fires on the Timer's thread, so it hands a
 * LaunchCounter built from the activity, the fragment, 16 and false to runOnUiThread.
 */
package app.torch;

import ui.BaseActivity;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {

    public final BaseActivity activity;

    public final StartupFragment fragment;

    public DelayedUiTask(BaseActivity activity, StartupFragment startupFragment) {
        this.activity = activity;
        this.fragment = startupFragment;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        activity.runOnUiThread(new LaunchCounter(activity, this.fragment, 16, false));
    }
}
