/*
 * Shows a full-screen message built in code rather than from a layout. The message is a centered
 * vertical column with a heading, an explanatory paragraph and a Continue button, whose clicks go
 * to ReinstallClickListener. Padding is 32 dp around the column and 16 dp between items, converted
 * to pixels from the display density.
 */
package com.bravitec.flashlight;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torch.ReinstallClickListener;

public final class ReinstallActivity extends Activity {
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dimensions are truncated to whole pixels; at density 2.75, 32 dp becomes 88 px and 16 dp
        // becomes 44 px.
        float density = getResources().getDisplayMetrics().density;
        int dimMd = (int) (32 * density);
        int dimMd25 = (int) (16 * density);

        LinearLayout root = new LinearLayout(ReinstallActivity.this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(dimMd, dimMd, dimMd, dimMd);

        TextView textView = new TextView(ReinstallActivity.this);
        textView.setPadding(0, dimMd25, 0, 0);
        textView.setTextSize(24.0f);
        textView.setAllCaps(true);
        textView.setText("Re-install the app");

        TextView textView2 = new TextView(ReinstallActivity.this);
        textView2.setPadding(0, dimMd25, 0, dimMd25);
        textView2.setLineSpacing(0.0f, 1.2f);
        textView2.setTextSize(18.0f);
        textView2.setText("This copy of app is corrupted. Please install the original version from Google Play.");

        Button button = new Button(ReinstallActivity.this);
        button.setPadding(0, dimMd25, 0, dimMd25);
        button.setText("Continue");
        button.setOnClickListener(new ReinstallClickListener(1, ReinstallActivity.this));

        // Children are added in display order: heading, message, then button.
        root.addView(textView);
        root.addView(textView2);
        root.addView(button);

        ReinstallActivity.this.setContentView(root);
    }
}
