/*
 * Hosts a banner ad that is built once, on demand. loadAd creates an AdView only when none exists
 * yet, an ad unit id is set and the container is at least 32 dp tall. The size comes from
 * getDesiredAdSize and is shrunk to the container's own height if needed. The ad is added fully
 * transparent with an AdRevealAnimator listener, then one load request is sent and any Exception
 * or LinkageError is swallowed. Both size paths read getWidth and getHeight, so the view must
 * already be laid out.
 */
package com.bravitec.flashlight;

import adutil.ScreenUtil;

import builders.RequestBuilder;

import ads.AdView;
import ads.BannerSize;
import ads.LoadRequest;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.torch.AdRevealAnimator;

import adclient.AdClient;

public final class AdContainer extends FrameLayout {
    public AdView adView;
    public String adUnitId;

    /**
     * Converts the laid-out width to dp and picks an anchored banner height from the screen
     * height. When no display metrics can be reached, the result falls back to BannerSize.INVALID,
     * which is still flagged anchored below.
     */
    private final BannerSize getDesiredAdSize() {
        int width = (int) (getWidth() / getResources().getDisplayMetrics().density);
        Context context = getContext();
        BannerSize standard = BannerSize.STANDARD;
        ScreenUtil util = AdClient.util;
        Resources resources;
        DisplayMetrics displayMetrics;
        int screenHeight;
        // Prefers the application context's resources. A null context, resources, metrics or
        // configuration leaves screenHeight at -1.
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                : context).getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp; for example, 2400 px at density 3.0 gives 800 dp.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        BannerSize adSize;
        if (screenHeight == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // Height scales with the width, capped at 15% of the screen height (at most 90 dp) and at least 50 dp.
            int min = Math.min(90, Math.round(screenHeight * 0.15F));
            // Example for a 360 dp wide view on an 800 dp screen: the cap is min(90, round(120)) =
            // 90, the 320-based branch gives round(56.25) = 56, and max(min(56, 90), 50) gives a
            // 360 x 56 size. Widths 433-526 and 633-655 use the fixed heights 68 and 81.
            int max = Math.max(Math.min(width > 655 ? Math.round(width / 728.0F * 90.0F)
                    : width > 632 ? 81
                    : width > 526 ? Math.round(width / 468.0F * 60.0F) : width > 432 ? 68 : Math.round(width / 320.0F * 50.0F), min),
                    50);
            adSize = new BannerSize(width, max);
        }
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    public AdContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns at once when an AdView already exists or the ad unit id is null or empty, so
     * repeated calls do not stack views.
     */
    public static void loadAd(AdContainer container) {
        if (container.adView == null) {
            String adUnitId = container.adUnitId;
            if (adUnitId != null && !adUnitId.isEmpty()) {
                BannerSize desiredAdSize = container.getDesiredAdSize();
                float density = container.getResources().getDisplayMetrics().density;
                int height = (int) (((float) container.getHeight()) / density);
                // Below 32 dp of measured height no ad is created, which leaves adView null so a
                // later call can try again.
                if (height < 32) {
                    return;
                }
                // When the container is shorter than the desired banner, the size is rebuilt from
                // the container's own width and height in dp, without the anchored flag that
                // getDesiredAdSize sets.
                if (height < desiredAdSize.height) {
                    desiredAdSize = new BannerSize(
                            (int) (((float) container.getWidth()) / density),
                            height);
                }
                container.adView = new AdView(container.getContext());
                container.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                container.adView.setAdSize(desiredAdSize);
                container.adView.setAdUnitId(container.adUnitId);
                container.adView.setAdListener(new AdRevealAnimator(container, 0));
                // Added at zero alpha, so the ad stays invisible until something raises its alpha.
                container.adView.setAlpha(0.0f);
                container.addView(container.adView);
                if (container.adView != null) {
                    RequestBuilder builder = new RequestBuilder(26);
                    LoadRequest request = new LoadRequest(builder);
                    // Load failures are swallowed, and the transparent AdView stays attached with
                    // adView non-null, so later calls return early instead of retrying.
                    try {
                        container.adView.loadAd(request);
                    } catch (Exception ignored) {
                    } catch (LinkageError ignoredError) {
                    }
                    System.currentTimeMillis();
                }
            }
        }
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final void setAdUnitId(String str) {
        this.adUnitId = str;
    }
}
