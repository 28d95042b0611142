/*
 * Dialog button handler that opens a store listing and then logs a click event. Mode 0 targets the
 * compass app, and every other mode targets the QR code reader.
 */
package app.torch;

import analytics.EventLogger;
import ui.BaseActivity;

import android.content.DialogInterface;

import store.StoreLauncher;

public final class PromoDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final BaseActivity
            activity;

    public PromoDialogListener(BaseActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored; only the mode decides the action.
        int mode = this.mode;
        BaseActivity host = this.activity;

        switch (mode) {
            case 0:
                StoreLauncher.openListing(
                        host,
                        "com.example.compass",
                        "Promotion"
                );
                EventLogger.getInstance()
                        .log("click_promo_compass");
                return;

            default:
                StoreLauncher.openListing(
                        host,
                        "com.example.qrcodereader",
                        "Promotion"
                );
                EventLogger.getInstance()
                        .log("click_promo_qrcodereader");
        }
    }
}
