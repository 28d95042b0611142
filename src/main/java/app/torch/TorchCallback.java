/*
 * Receives the camera manager's torch events for the controller's camera and copies them into the
 * controller's torchAvailable and torchOn fields under the controller's lock. Listeners are
 * notified only when a value actually changes, and events for other camera ids are ignored.
 */
package app.torch;

import android.hardware.camera2.CameraManager;
import android.text.TextUtils;

public final class TorchCallback extends CameraManager.TorchCallback {
    public final FlashController controller;

    public TorchCallback(FlashController controller) {
        this.controller = controller;
    }

    public final void updateTorchAvailable(boolean available) {
        boolean changed = false;
        synchronized (this.controller) {
            FlashController fc = this.controller;
            if (fc.torchAvailable != available) {
                changed = true;
            }
            fc.torchAvailable = available;
        }
        // Notification happens outside the lock, with state 2.
        if (changed) {
            this.controller.notifyListeners(2, available);
        }
    }

    @Override
    public final void onTorchModeChanged(String cameraId, boolean enabled) {
        boolean changed = false;
        if (TextUtils.equals(cameraId, this.controller.cameraId)) {
            // A mode change shows the torch is usable, so availability is set to true before the
            // mode is recorded.
            updateTorchAvailable(true);
            synchronized (this.controller) {
                FlashController fc = this.controller;
                if (fc.torchOn != enabled) {
                    changed = true;
                }
                fc.torchOn = enabled;
            }
            if (changed) {
                this.controller.notifyListeners(1, enabled);
            }
        }
    }

    @Override
    public final void onTorchModeUnavailable(String cameraId) {
        if (TextUtils.equals(cameraId, this.controller.cameraId)) {
            updateTorchAvailable(false);
        }
    }
}
