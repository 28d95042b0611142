package app.torch;

import com.bravitec.flashlight.InlineAdView;

import ads.AdView;

/**
 * Runs an ad view action, usually posted to another thread; mode 0 loads an ad and any other mode
 * detaches the current one.
 */
public final class AdViewTask implements Runnable {
    public final int mode;
    public final InlineAdView adView;

    public AdViewTask(InlineAdView adView, int mode) {
        this.mode = mode;
        this.adView = adView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InlineAdView.loadAd(this.adView);
                break;
            }
            default: {
                InlineAdView adView2 = this.adView;
                AdView adView = adView2.adView;
                // Detaching is skipped when no ad view is attached, so running it twice is
                // harmless.
                if (adView != null) {
                    adView2.removeView(adView);
                    adView2.adView = null;
                }
                break;
            }
        }
    }
}
