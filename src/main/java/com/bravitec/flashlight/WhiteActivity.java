/*
 * Shows a white screen at full brightness. It keeps the screen on, raises this window's brightness
 * to the maximum and lets content draw behind the system bars. It then applies an insets
 * controller chosen by API level.
 */
package com.bravitec.flashlight;

import compat.WindowUtils;

import insets.Api23InsetsController;
import insets.Api26InsetsController;
import insets.Api35InsetsController;
import insets.PlatformInsetsController;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ui.BaseActivity;

import views.DecorViewHandle;

public final class WhiteActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0f is the top of the 0 to 1 range and overrides brightness for this window only while
        // it is shown.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);
        WindowUtils.setFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Levels 35+, 30+, 26+ and 23+ each get their own controller. Below 23,
        // PlatformInsetsController is reused with argument 0 instead of 1.
        DecorViewHandle handle = new DecorViewHandle(decorView);
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new Api35InsetsController(window, handle, 1) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new PlatformInsetsController(window, handle, 1) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Api26InsetsController(window, handle, 0) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Api23InsetsController(window, handle, 0) : new PlatformInsetsController(window, handle, 0)).apply();
    }
}
