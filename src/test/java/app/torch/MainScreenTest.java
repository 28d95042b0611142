/*
 * Drives the real MainActivity under Robolectric with shadow cameras to check the torch path end
 * to end. Clicks on the toggle reach the camera2 or legacy camera, and the new state must come
 * back to isOn, the keep-screen-on flag, the icon and both colours. Other tests cover a busy
 * camera, the torch callback's filtering, re-registration after a restart, the permission flow,
 * the options panel, and the banner with its ad pass. Every test clears App.libraryLoadFailed
 * first so onCreate builds the screen, and tests that change SDK_INT put it back in finally.
 */
package app.torch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.bravitec.flashlight.AdContainer;
import com.bravitec.flashlight.App;
import com.bravitec.flashlight.MainActivity;
import com.bravitec.flashlight.R;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);

    @Before
    public void behindTheCheck() {
        // If this were left true, onCreate would hand over to ReinstallActivity and no view field
        // would be set.
        App.libraryLoadFailed = false;
    }

    @After
    public void restore() {
        // Set back to true after each test.
        App.libraryLoadFailed = true;
    }

    /**
     * Adds a camera with a flash unit and the given lens facing to the shadow camera manager; the
     * front-facing test below shows that only a back camera is used for the torch.
     */
    private void addTorchCamera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    /**
     * The grant has to come before setup, because onCreate reads it to decide whether the
     * permission button shows.
     */
    private MainActivity start(boolean cameraGranted) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock so posted and delayed work, such as the colour
        // animations, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int background(View view) {
        // Assumes a ColorDrawable background, which setBackgroundColor gives.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void toggleDrivesCamera2TorchAndScreen() {
        addTorchCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        MainActivity main = start(true);

        // The click goes through MainClickListener mode 0; half a second of idle lets the torch
        // callback and the animations finish before the checks.
        main.toggleButton.performClick();
        idle(500);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(main.isOn);
        // While the torch is on, the window must keep the screen on.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(main.toggleIcons[1], main.toggleButton.getDrawable());
        BitmapDrawable icon = (BitmapDrawable) main.toggleIcons[1];
        // Samples the icon's centre pixel, which lies inside the disc that ToggleIcon fills with
        // ON_COLOR.
        int center = icon.getBitmap().getWidth() / 2;
        assertEquals(ToggleIcon.ON_COLOR, icon.getBitmap().getPixel(center, center));
        assertEquals(MainActivity.primaryColorOn, background(main.findViewById(R.id.main_root)));
        assertEquals(MainActivity.secondaryColorOn, background(main.toggleButton));

        main.toggleButton.performClick();
        // Two seconds covers the off animations, so the final off colours can be read.
        idle(2000);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(main.isOn);
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertSame(main.toggleIcons[0], main.toggleButton.getDrawable());
        assertEquals(MainActivity.primaryColorOff, background(main.findViewById(R.id.main_root)));
        assertEquals(MainActivity.secondaryColorOff, background(main.toggleButton));
    }

    @Test
    public void withoutBackTorchCameraToggleChangesNothing() {
        // Only a front-facing torch camera exists, so the toggle neither switches anything nor
        // shows the error toast.
        addTorchCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        MainActivity main = start(true);
        main.toggleButton.performClick();
        idle(500);
        assertFalse(main.isOn);
        assertNull(ShadowToast.getLatestToast());
    }
    @Test
    public void legacyCameraToggleSetsFlashModeAndReportsAFailedStart() {
        // At SDK_INT 22 onCreate picks the legacy CameraFragment; finally sets 35 again for later
        // tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            MainActivity main = start(true);
            main.toggleButton.performClick();
            idle(100);
            // No camera exists yet, so the first click fails to start the camera and produces both
            // the toast and the camera_start_failed_cont log line.
            assertEquals("Couldn't start the camera", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("camera_start_failed_cont")));

            // A back camera that supports the torch flash mode is registered next, so the second
            // click can open it.
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, info);
            Camera camera = Camera.open(0);
            Camera.Parameters parameters = camera.getParameters();
            shadowOf(parameters).setSupportedFlashModes("off", "torch");
            shadowOf(parameters).setSupportedFocusModes("auto", "infinity");
            camera.setParameters(parameters);
            camera.release();

            main.toggleButton.performClick();
            idle(500);
            // The opened Camera is read from the controller that the fragment's torch field holds
            // as its target.
            Camera opened = ((flashlight.camera.CameraController) ((flashlight.camera.CameraFragment) main.torch).torch.target).camera;
            // On means flash mode torch, and the next click must set it back to off.
            assertEquals("torch", opened.getParameters().getFlashMode());
            assertTrue(main.isOn);
            main.toggleButton.performClick();
            idle(500);
            assertEquals("off", opened.getParameters().getFlashMode());
            assertFalse(main.isOn);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
    /** Fails every torch change with CameraAccessException, as a busy camera does. */
    @Implements(CameraManager.class)
    public static class FailingCameraManager extends ShadowCameraManager {
        @Implementation
        @Override
        protected void setTorchMode(String cameraId, boolean enabled) {
            // CameraAccessException is checked, so raise casts it to an unchecked type; through
            // generic erasure it is thrown from a method that does not declare it.
            FailingCameraManager.<RuntimeException>raise(new CameraAccessException(CameraAccessException.CAMERA_IN_USE));
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void raise(Throwable error) throws T {
            throw (T) error;
        }
    }

    @Test
    @Config(shadows = FailingCameraManager.class)
    public void torchAccessFailureShowsCameraError() {
        addTorchCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        MainActivity main = start(true);
        main.toggleButton.performClick();
        idle(100);
        // When setTorchMode throws, neither the controller's torchOn nor isOn changes, and the
        // camera error toast appears.
        assertFalse(((FlashFragment) main.torch).controller.torchOn);
        assertFalse(main.isOn);
        assertEquals("Couldn't start the camera", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void torchCallbackFollowsOnlyItsCameraAndOnlyChanges() {
        addTorchCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        MainActivity main = start(true);
        FlashController controller = ((FlashFragment) main.torch).controller;
        TorchCallback callback = controller.torchCallback;

        // A change for another camera id is ignored.
        callback.onTorchModeChanged("7", true);
        assertFalse(main.isOn);
        callback.onTorchModeChanged("0", true);
        assertTrue(main.isOn);
        assertTrue(controller.torchAvailable);
        // After isOn is cleared by hand, a repeated true for camera 0 does not set it again, so a
        // report that matches the last state is not passed on.
        main.isOn = false;
        callback.onTorchModeChanged("0", true);
        assertFalse(main.isOn);
        // An unavailable report for the camera clears torchAvailable.
        callback.onTorchModeUnavailable("0");
        assertFalse(controller.torchAvailable);

        // After the activity is removed, a cleared weak reference is added; notifyListeners must
        // prune it and leave the list empty.
        controller.removeListenerRef(main);
        controller.listeners.add(new WeakReference<>(null));
        controller.notifyListeners(1, false);
        assertTrue(controller.listeners.isEmpty());
    }

    @Test
    public void torchChangedElsewhereStillReachesTheScreenAfterARestart() throws Exception {
        addTorchCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // stop removes the listener and restart's onStart adds it back, so a torch turned on
        // directly through the camera manager still updates isOn.
        screen.stop().restart();
        cameras.setTorchMode("0", true);
        idle(500);
        assertTrue(screen.get().isOn);
    }

    @Test
    public void permissionButtonAsksAgainOrOpensAppSettings() {
        MainActivity main = start(false);
        View button = main.findViewById(R.id.permission_button);
        assertEquals(View.VISIBLE, button.getVisibility());

        // A toggle without the permission requests exactly the CAMERA permission.
        main.toggleButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // While a rationale can be shown, the permission button asks again, which gives a new
        // request object.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        button.performClick();
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());

        request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main).clearNextStartedActivities();
        // Without a rationale, the button makes no new request and opens this app's details page
        // in system settings.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        button.performClick();
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.bravitec.flashlight", settings.getData().toString());

        // A result of 0, PERMISSION_GRANTED, hides the button.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void optionsButtonShowsAndHidesThePanel() {
        MainActivity main = start(true);
        View panel = main.findViewById(R.id.options_panel);
        // The panel starts GONE, and each click on the options button flips it.
        assertEquals(View.GONE, panel.getVisibility());
        main.findViewById(R.id.options_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        main.findViewById(R.id.options_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void bannerLoadsRevealsAndAdPassRemovesIt() {
        MainActivity main = start(true);
        // One second lets the task posted in onCreate run and the banner reveal at full alpha and
        // scaleY. The ad is Math.round(50 * density) pixels high, so 100 px at density 2.
        idle(1000);
        AdContainer container = main.findViewById(R.id.ad_container);
        assertEquals(1f, container.adView.getAlpha(), 0f);
        assertEquals(1f, container.adView.getScaleY(), 0f);
        float density = main.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(50 * density), container.adView.getChildAt(0).getLayoutParams().height);

        // The ad pass opens a dialog whose title, message and two buttons are compared with string
        // resources by id.
        main.adPassButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getText(0x7f1100e4), shadowOf(dialog).getTitle());
        assertEquals(main.getText(0x7f11001b), shadowOf(dialog).getMessage());
        assertEquals(main.getText(0x7f110175), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals(main.getText(0x7f11005d), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // The negative button closes the dialog and leaves both the ad pass button and the banner
        // in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, main.adPassButton.getVisibility());
        assertEquals(1, container.getChildCount());

        main.adPassButton.performClick();
        // The positive button grants the pass: the ad pass button goes, the container drops its ad
        // view, and it has no children left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(View.GONE, main.adPassButton.getVisibility());
        assertNull(container.adView);
        assertEquals(0, container.getChildCount());
        // Running the removal task again on an empty container leaves zero children and does not
        // throw.
        new AdContainerTask(container, 1).run();
        assertEquals(0, container.getChildCount());
    }
}
