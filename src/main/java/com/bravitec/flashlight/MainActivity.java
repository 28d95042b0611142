/*
 * Sets up the main torch screen. onCreate binds the toggle, permission, options and ad-pass
 * buttons to MainClickListener by mode, and each option row to NavigationClickListener by index.
 * It starts the banner and adds a torch fragment chosen by platform level; that fragment doubles
 * as the TorchController. The activity registers with the controller in onStart and leaves it in
 * onStop, so torch changes reach it only between the two. The static colours are loaded in
 * onCreate for the colour animations, and toggleTorch asks for the camera permission before
 * switching the torch.
 */
package com.bravitec.flashlight;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.torch.AdContainerTask;
import app.torch.AdPass;
import app.torch.FlashFragment;
import app.torch.MainClickListener;
import app.torch.NavigationClickListener;
import app.torch.StartupFragment;
import app.torch.TorchController;
import app.torch.TorchListener;

import flashlight.camera.CameraFragment;

import fragment.BaseFragment;

import permissions.PermissionHelper;

import ui.BaseActivity;

/**
 * The launcher: the torch toggle, the camera permission button, the options panel, the banner and
 * the ad pass. Without the app's native library it hands over to ReinstallActivity.
 */
public final class MainActivity extends BaseActivity implements TorchListener {
    /**
     * Static, so they can be read without the instance; they are reloaded on each onCreate and
     * hold 0 before the first one.
     */
    public static int primaryColorOn;
    public static int primaryColorOff;
    public static int secondaryColorOn;
    public static int secondaryColorOff;

    /**
     * The torch state the screen shows; toggleTorch asks for the opposite of this value and does
     * not change it itself.
     */
    public boolean isOn;
    public ValueAnimator primaryColorAnimator;
    public ValueAnimator secondaryColorAnimator;
    public final Drawable[] toggleIcons = new Drawable[2];
    public ImageView toggleButton;
    public View adPassButton;
    public View permissionButton;
    public View optionsPanel;
    public AdPass adPass;
    public TorchController torch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the native library failed to load, the screen hands over before any view is
        // inflated, so every field below stays null; this is why onStart and onStop check torch
        // for null.
        if (App.libraryLoadFailed) {
            startActivity(new Intent(this, ReinstallActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        primaryColorOn = getColor(R.color.primary_on);
        primaryColorOff = getColor(R.color.primary_off);
        secondaryColorOn = getColor(R.color.secondary_on);
        secondaryColorOff = getColor(R.color.secondary_off);

        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(new MainClickListener(this, 0));
        permissionButton = findViewById(R.id.permission_button);
        permissionButton.setOnClickListener(new MainClickListener(this, 1));
        // Visible only while the camera is not granted; onRequestPermissionsResult hides it after
        // a grant.
        permissionButton.setVisibility(hasCameraPermission() ? View.GONE : View.VISIBLE);
        findViewById(R.id.options_button).setOnClickListener(new MainClickListener(this, 2));
        adPassButton = findViewById(R.id.ad_pass_button);
        adPassButton.setOnClickListener(new MainClickListener(this, 3));

        optionsPanel = findViewById(R.id.options_panel);
        int[] rows = {R.id.option_compass, R.id.option_qrcode, R.id.option_rate, R.id.option_screen, R.id.option_settings};
        // The listener index is the row's position in this array, so compass gets 0 and settings
        // gets 4; reordering the array changes what each row opens.
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new NavigationClickListener(this, i));
        }

        AdContainer adContainer = findViewById(R.id.ad_container);
        adContainer.setAdUnitId(getString(R.string.ad_unit_banner));
        // A posted action runs after the first layout, when the container has its size.
        adContainer.post(new AdContainerTask(adContainer, 0));

        // API 23 and above use FlashFragment, older levels CameraFragment; either one must
        // implement TorchController, or the cast below throws ClassCastException.
        BaseFragment torchFragment = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new FlashFragment() : new CameraFragment();
        torch = (TorchController) torchFragment;
        addFragment(torchFragment, 0);
        addFragment(new StartupFragment(), 0);
        adPass = new AdPass(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // torch is null only when onCreate left early for ReinstallActivity.
        if (torch != null) {
            torch.addListener(this);
        }
    }

    @Override
    public final void onStop() {
        if (torch != null) {
            torch.removeListener(this);
        }
        super.onStop();
    }

    public final boolean hasCameraPermission() {
        // Checks the grant for this process's own pid and uid.
        return checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the camera first; a torch that fails to start shows the camera error. */
    public static void toggleTorch(MainActivity activity) {
        // Without the permission, a tap only sends the request with code 1. A later grant does not
        // switch the torch on, so the user has to tap again.
        if (!activity.hasCameraPermission()) {
            PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        try {
            // Only a RuntimeException from the controller becomes the camera error toast; isOn is
            // left as it was.
            activity.torch.setTorch(!activity.isOn);
        } catch (RuntimeException e) {
            activity.showCameraError();
        }
    }

    public static void onOptionsClick(MainActivity activity) {
        View panel = activity.optionsPanel;
        // An INVISIBLE panel counts as hidden and is made VISIBLE.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void showCameraError() {
        // runOnUiThread lets this be called from any thread; on the UI thread the toast is shown
        // at once.
        runOnUiThread(() -> Toast.makeText(this, R.string.msg_camera_error, Toast.LENGTH_LONG).show());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, which is the camera because toggleTorch asks for that one
        // alone. The request code is not compared, and an empty or denied result leaves the button
        // showing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionButton.setVisibility(View.GONE);
        }
    }
}
