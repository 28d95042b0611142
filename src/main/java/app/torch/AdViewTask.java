/*
 * Runs one of two actions on an inline ad view, chosen by mode: mode 0 loads an ad, and any other
 * mode detaches the current ad view if one is attached.
 */
package app.torch;

import com.bravitec.flashlight.InlineAdView;

import ads.AdView;

public final class AdViewTask implements Runnable {
    public final int mode;
    public final InlineAdView inlineAdView;

    public AdViewTask(InlineAdView inlineAdView, int mode) {
        this.mode = mode;
        this.inlineAdView = inlineAdView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InlineAdView.loadAd(this.inlineAdView);
                break;
            }
            default: {
                AdView adView = inlineAdView.adView;
                // Clearing the field after removal makes a repeat run a no-op.
                if (adView != null) {
                    inlineAdView.removeView(adView);
                    inlineAdView.adView = null;
                }
                break;
            }
        }
    }
}
