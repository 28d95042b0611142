/*
 * Fragment that, on creation, schedules DelayedUiTask on a new Timer to run one second later.
 */
package app.torch;

import ui.BaseActivity;

import android.os.Bundle;

import java.util.Timer;

public final class StartupFragment extends fragment.BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity is captured now, and the task keeps it for the delayed run.
        BaseActivity activity = getActivity();
        new Timer().schedule(new DelayedUiTask(activity, this), 1000L);
    }
}
