package app.torch;

import android.app.Activity;

import com.google.android.gms.internal.ads.Mc;

/** The ad pass: a rewarded ad whose reward removes the owner's banner. */
public final class AdPass {
    /**
     * Kept so the ad pass reward can find the banner container inside this activity.
     */
    public final Mc loader;
    public final Activity owner;

    public AdPass(Activity owner) {
        this.owner = owner;
        this.loader = new Mc();
    }
}
