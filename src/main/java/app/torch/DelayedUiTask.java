package app.torch;

import java.util.TimerTask;

public final class DelayedUiTask extends TimerTask {

    public final h.k_2 activity;

    public final StartupFragment fragment;

    public DelayedUiTask(h.k_2 activity, StartupFragment startupFragment) {
        this.activity = activity;
        this.fragment = startupFragment;
    }

    @Override
    public final void run() {
        h.k_2 activity = this.activity;
        // A TimerTask runs on the timer thread, so the work is posted back to the UI thread.
        activity.runOnUiThread(new T2.l_2(activity, this.fragment, 16, false));
    }
}
