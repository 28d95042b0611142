// Stand-in for the ads SDK's rewarded ad: it plays nothing and grants the reward at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class Mc {
    /** Shows the ad over {@code activity}; here it runs {@code reward} straight away. */
    public void b(Activity activity, Runnable reward) {
        reward.run();
    }
}
