/*
 * Click handler shared by navigation controls that picks its action from a fixed mode. The promo
 * and rating branches fill the h.f params of an f3.b_2 builder (content, an install-labelled
 * button with its listener, a cancel button) and then show the dialog. The rating branch also
 * animates a RatingBar and logs an event. The activity branches resolve the intent first, start it
 * only when a handler exists, and swallow SecurityException.
 */
package app.torch;

import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import ui.BaseActivity;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RatingBar;

import com.bravitec.flashlight.R;
import com.bravitec.flashlight.SettingsV2Activity;
import com.bravitec.flashlight.WhiteActivity;

/**
 * Mode 0 shows the compass promo dialog, 1 the QR code promo, 2 the rating dialog, and 3 opens
 * WhiteActivity. Any other value opens SettingsV2Activity.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Set at construction and checked on every click.
     */
    public final int mode;

    public final BaseActivity activity;

    public NavigationClickListener(
            BaseActivity activity,
            int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int mode = this.mode;
        BaseActivity host = this.activity;

        switch (mode) {
            case 0:
                // Clicks that arrive while the activity is finishing are dropped, so no dialog is
                // built for a closing window.
                if (host.isFinishing()) {
                    return;
                }

                // builder.b holds the dialog parameters, and params.a supplies getText for the
                // resource strings.
                f3.b_2 builder = new f3.b_2(activity);

                h.f params = builder.b;

                params.c = R.drawable.promo_compasslight;
                params.e = params.a.getText(R.string.msg_promo_compass);
                params.g = params.a.getText(R.string.msg_promo_compass_detail);

                // With mode 0, PromoDialogListener opens the compass listing and logs
                // click_promo_compass.
                PromoDialogListener listener = new PromoDialogListener(host, 0);

                params.h = params.a.getText(R.string.label_promo_install);
                params.i = listener;
                params.j = params.a.getText(R.string.label_dialog_cancel);
                // A null k leaves the cancel button without a listener of its own.
                params.k = null;

                builder.e().show();

                return;

            case 1:
                if (host.isFinishing()) {
                    return;
                }

                f3.b_2 builder2 = new f3.b_2(activity);
                h.f params2 = builder2.b;

                params2.c = R.drawable.promo_qrcodelight;
                params2.e = params2.a.getText(R.string.msg_promo_qrcode);
                params2.g = params2.a.getText(R.string.msg_promo_qrcode_detail);

                // With mode 1, PromoDialogListener opens the QR code reader listing.
                PromoDialogListener listener2 = new PromoDialogListener(host, 1);
                params2.h = params2.a.getText(R.string.label_promo_install);
                params2.i = listener2;
                params2.j = params2.a.getText(R.string.label_dialog_cancel);
                params2.k = null;

                builder2.e().show();
                return;

            case 2:
                boolean isFinishing = host.isFinishing();

                if (!isFinishing) {

                    // DialogClickListener mode 1 handles the install-labelled button, and cancel
                    // goes to RatingNoClickListener.
                    DialogClickListener positiveListener = new DialogClickListener(activity, 1);

                    RatingNoClickListener negativeListener = new RatingNoClickListener();
                    f3.b_2 builder3 = new f3.b_2(activity);

                    // Inflated with no parent and then set as the dialog's custom content through
                    // params.p.
                    View dialogView = host.getLayoutInflater().
                            inflate(
                                    R.layout.dialog_rating,
                                    null
                            );

                    h.f params3 = builder3.b;

                    params3.p = dialogView;
                    params3.h = params3.a.getText(R.string.label_promo_install);
                    params3.i = positiveListener;
                    params3.j = params3.a.getText(R.string.label_dialog_cancel);
                    params3.k = negativeListener;

                    builder3.e().show();

                    // Looked up after show() on the inflated view, which is still held by
                    // reference.
                    RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);

                    // Counts from 0 to 5 after a 400 ms delay over 250 ms at constant speed, and
                    // each update goes to an AnimationUpdateListener given mode 0 and the
                    // ratingBar.
                    ValueAnimator animator = ValueAnimator.ofInt(
                            0,
                            5
                    );

                    animator.setStartDelay(
                            400L
                    );
                    animator.setDuration(
                            250L
                    );
                    animator.setInterpolator(
                            new LinearInterpolator()
                    );
                    animator.addUpdateListener(
                            new AnimationUpdateListener(
                                    0,
                                    ratingBar
                            )
                    );

                    animator.start();

                    EventLogger.getInstance().log("rating_dialog");
                }
                return;

            case 3:
                boolean isFinishing2 = host.isFinishing();

                if (!isFinishing2) {
                    Intent intent = new Intent(
                            host,

                            WhiteActivity.class
                    );
                    try {

                        // resolveActivity returns null when no component matches, so startActivity
                        // is never called for an intent that would fail to resolve.
                        ComponentName resolveActivity = intent
                                .resolveActivity(
                                        host.getPackageManager()
                                );

                        if (resolveActivity != null) {
                            host.startActivity(intent);
                        }
                    } catch (SecurityException unused) {
                    }
                }
                return;

            default:
                Intent intent2 = new Intent(host, SettingsV2Activity.class);
                Intrinsics.checkNotNullParameter(host, "context");
                try {

                    ComponentName resolveActivity2 = intent2
                            .resolveActivity(
                                    host.getPackageManager()
                            );

                    if (resolveActivity2 != null) {
                        host.startActivity(intent2);
                    }
                } catch (SecurityException unused2) {
                }
        }
    }
}
