/*
 * Fragment that owns a FlashController for its host activity and ties it to the fragment
 * lifecycle. The controller is built on attach, its torch callback is registered on start and
 * removed on stop, and its background looper is quit on destroy. Listener registration and torch
 * commands are forwarded to the controller, and changes to the listener list happen under the
 * controller's listener lock.
 */
package app.torch;

import com.bravitec.flashlight.MainActivity;

import java.lang.ref.WeakReference;

import fragment.BaseFragment;
import ui.BaseActivity;

public class FlashFragment extends BaseFragment implements TorchController {
    public static final int INITIAL_STATE = 0;
    public FlashController controller;

    @Override
    public final void onAttach() {
        called = true;
        BaseActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("Activity is null");
        }
        // Each attach builds a new controller, so listeners held by a previous controller are not
        // carried over.
        controller = new FlashController(activity);
    }

    @Override
    public final void onStart() {
        called = true;
        FlashController controller = this.controller;
        // Registers the torch callback again after a stop took it off.
        if (controller.handler != null) {
            controller.cameraManager.registerTorchCallback(controller.torchCallback, controller.handler);
        }
    }

    @Override
    public final void onDestroy() {
        called = true;
        // The controller's background thread ends with the fragment that built it.
        if (controller.handler != null) {
            controller.handler.getLooper().quitSafely();
        }
    }

    @Override
    public final void onStop() {
        called = true;
        FlashController controller = this.controller;
        // A null handler means no torch camera was found, so there is no registered callback to
        // remove.
        if (controller.handler != null) {
            TorchCallback callback = controller.torchCallback;
            controller.cameraManager.unregisterTorchCallback(callback);
        }
    }

    @Override
    public final void addListener(Object listener) {
        TorchListener torchListener = (TorchListener) listener;
        FlashController controller = this.controller;
        synchronized (controller.listeners) {
            // Tries the camera lookup again when the first attempt found no torch camera.
            if (controller.cameraId == null) {
                controller.initTorchCamera();
            }
            // Removing first keeps the same listener from being registered twice.
            controller.removeListenerRef(torchListener);
            controller.listeners.add(new WeakReference(torchListener));
            boolean torchOn = controller.torchOn;
            MainActivity mainActivity = (MainActivity) torchListener;
            // The new listener gets the current torch state on its UI thread right away, without
            // waiting for a change.
            mainActivity.runOnUiThread(new ToggleUpdater(mainActivity, torchOn));
        }
    }

    @Override
    public final void removeListener(Object listener) {
        TorchListener torchListener = (TorchListener) listener;
        FlashController controller = this.controller;
        synchronized (controller.listeners) {
            controller.removeListenerRef(torchListener);
        }
    }

    @Override
    public final void setTorch(boolean enabled) {
        controller.setTorch(enabled);
    }

    @Override
    public final boolean isFlashAvailable() {
        return controller.isFlashAvailable();
    }
}
