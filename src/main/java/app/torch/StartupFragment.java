package app.torch;

import android.os.Bundle;

import java.util.Timer;

public final class StartupFragment extends d0.q_2 {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        h.k_2 activity = O();
        // Runs DelayedUiTask once, one second after this callback.
        new Timer().schedule(new DelayedUiTask(activity, this), 1000L);
    }
}
