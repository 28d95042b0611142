/*
 * Runs a pop-in reveal on the adView of an ad host. The view scales on both axes from 0 to 1 while
 * its alpha goes from 0 to 1, and both animators play together in one AnimatorSet timed by the
 * platform's medium animation duration. Mode 0 treats the layout as an AdContainer and any other
 * mode as an InlineAdView; the two branches otherwise do the same steps. The work happens in h(),
 * an override of Y1.c_2, so the reveal starts only when that method is called.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.bravitec.flashlight.AdContainer;
import com.bravitec.flashlight.InlineAdView;

public final class AdRevealAnimator extends Y1.c_2 {

    /**
     * Picks the host type in h(): 0 for AdContainer, anything else for InlineAdView. The layout is
     * cast to match, so passing the wrong host type throws ClassCastException.
     */
    public final int mode;

    public final FrameLayout layout;

    public AdRevealAnimator(FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.layout = frameLayout;
    }

    @Override
    public final void h() {
        int mode = this.mode;
        FrameLayout frameLayout = this.layout;
        switch (mode) {
            case 0:
                AdContainer adContainer = (AdContainer) frameLayout;
                ads.AdView adView = adContainer.adView;
                // Scaling from 0 makes the view grow from its pivot to full size, and
                // ofPropertyValuesHolder lets one animator drive X and Y in step.
                ObjectAnimator scale = ObjectAnimator
                        .ofPropertyValuesHolder(
                                adView,
                                PropertyValuesHolder.ofFloat(
                                        View.SCALE_X,
                                        new float[]{
                                                0.0f, 1.0f
                                        }
                                ),
                                PropertyValuesHolder.ofFloat(
                                        View.SCALE_Y,
                                        new float[]{
                                                0.0f, 1.0f
                                        }
                                )
                        );

                Intrinsics.checkNotNullExpressionValue(scale, "ofPropertyValuesHolder(...)");
                // If the container has no adView yet, this Kotlin check throws
                // NullPointerException instead of animating nothing. The scale animator has
                // already been built by this point.
                Intrinsics.checkNotNull(adView);

                ObjectAnimator fade = ObjectAnimator.ofFloat(
                        adView, View.ALPHA,
                        0.0f, 1.0f
                );

                Intrinsics.checkNotNullExpressionValue(fade, "ofFloat(...)");
                AnimatorSet animatorSet = new AnimatorSet();
                Resources resources = adContainer.getResources();
                // config_mediumAnimTime is a platform integer resource in milliseconds, read
                // through the container's Resources.
                int duration = resources.getInteger(
                        android.R.integer.config_mediumAnimTime
                );
                // A duration set on the set applies to every child, so scale and fade run for the
                // same time, and play(...).with(...) starts them together.
                animatorSet.setDuration(duration).play(scale).with(fade);
                animatorSet.start();
                return;
            default:
                // Same sequence as mode 0, applied to the InlineAdView's adView.
                InlineAdView inlineAdView = (InlineAdView) frameLayout;
                ads.AdView adView2 = inlineAdView.adView;
                ObjectAnimator scale2 = ObjectAnimator
                        .ofPropertyValuesHolder(
                                adView2,
                                PropertyValuesHolder.ofFloat(
                                        View.SCALE_X,
                                        new float[]{
                                                0.0f, 1.0f
                                        }
                                ),
                                PropertyValuesHolder.ofFloat(
                                        View.SCALE_Y,
                                        new float[]{
                                                0.0f, 1.0f
                                        }
                                )
                        );

                Intrinsics.checkNotNullExpressionValue(scale2, "ofPropertyValuesHolder(...)");
                Intrinsics.checkNotNull(adView2);

                ObjectAnimator fade2 = ObjectAnimator.ofFloat(
                        adView2, View.ALPHA,
                        0.0f, 1.0f
                );

                Intrinsics.checkNotNullExpressionValue(fade2, "ofFloat(...)");
                AnimatorSet animatorSet2 = new AnimatorSet();
                Resources resources2 = inlineAdView.getResources();
                int duration2 = resources2.getInteger(
                        android.R.integer.config_mediumAnimTime
                );
                animatorSet2.setDuration(duration2).play(scale2).with(fade2);
                animatorSet2.start();
        }
    }
}
