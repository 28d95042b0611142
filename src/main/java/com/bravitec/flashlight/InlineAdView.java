/*
 * Hosts an inline adaptive banner ad that is built once per view. loadAd needs a non-empty ad unit
 * id and at least 32 dp of laid-out height. It then adds a transparent AdView with an
 * AdRevealAnimator listener and requests an ad, swallowing any Exception or LinkageError.
 * getDesiredAdSize derives the size from the view's own laid-out dimensions.
 */
package com.bravitec.flashlight;

import builders.RequestBuilder;

import ads.AdView;
import ads.BannerSize;
import ads.LoadRequest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.torch.AdRevealAnimator;

import adclient.AdLogger;

public final class InlineAdView extends FrameLayout {
    public AdView adView;
    public String adUnitId;

    public InlineAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns early when an AdView already exists, so calling it again does nothing.
     */
    public static void loadAd(InlineAdView inlineAdView) {
        if (inlineAdView.adView == null) {
            String adUnitId = inlineAdView.adUnitId;
            if (adUnitId != null && adUnitId.length() != 0) {
                BannerSize desiredAdSize = inlineAdView.getDesiredAdSize();
                float density = inlineAdView.getResources().getDisplayMetrics().density;
                // getDesiredAdSize has already run by this point, so a view under 32 dp logs its
                // warning and then returns here without creating an ad.
                int height = (int) (((float) inlineAdView.getHeight()) / density);
                if (height < 32) return;

                // Falls back to a fixed size of the view's width and height in dp when the desired
                // height exceeds the space available.
                if (height < desiredAdSize.height) {
                    desiredAdSize = new BannerSize((int) (((float) inlineAdView.getWidth()) / density), height);
                }
                inlineAdView.adView = new AdView(inlineAdView.getContext());
                inlineAdView.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                inlineAdView.adView.setAdSize(desiredAdSize);
                inlineAdView.adView.setAdUnitId(inlineAdView.adUnitId);

                inlineAdView.adView.setAdListener(new AdRevealAnimator(inlineAdView, 1));

                inlineAdView.adView.setAlpha(0.0f);
                inlineAdView.addView(inlineAdView.adView);
                if (inlineAdView.adView != null) {
                    RequestBuilder builder = new RequestBuilder(26);
                    LoadRequest adRequest = new LoadRequest(builder);
                    try {
                        inlineAdView.adView.loadAd(adRequest);
                    } catch (Exception ignored) {
                    } catch (LinkageError ignoredError) {
                    }
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Builds a width-only size, with 0 passed as the height and marked inline adaptive, and sets
     * maxHeight to the view's height in dp. For example, 1050 x 300 px at density 3.0 gives width
     * 350 and maxHeight 100.
     */
    private final BannerSize getDesiredAdSize() {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (((float) getWidth()) / density);
        int maxHeight = (int) (((float) getHeight()) / density);
        BannerSize adSize = new BannerSize(width, 0);
        adSize.maxHeight = maxHeight;
        adSize.inlineAdaptive = true;
        // Only logs a warning; the size is still returned unchanged.
        if (maxHeight < 32) {
            AdLogger.warn("The maximum height set for the inline adaptive ad size was " + maxHeight
                    + " dp, which is below the minimum recommended value of 32 dp.");
        }
        return adSize;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final void setAdUnitId(String str) {
        this.adUnitId = str;
    }
}
