/*
 * Drives the back camera's torch through the camera2 CameraManager and passes state changes to
 * weakly held listeners. The constructor finds a back-facing camera with a flash and registers a
 * TorchCallback on a background handler thread. setTorch switches the torch under the controller's
 * lock, and the callback writes changes made elsewhere in the system into the same torchOn and
 * torchAvailable fields. Listeners sit as WeakReferences in one list, guarded by locking that
 * list, and dead references are pruned during notification.
 */
package app.torch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.bravitec.flashlight.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ui.BaseActivity;

public final class FlashController implements TorchController {
    public static final String TAG = TorchController.class.getSimpleName();
    public final CameraManager cameraManager;
    /**
     * Stays null until a back-facing camera with a flash is found; while it is null, setTorch
     * returns without doing anything.
     */
    public String cameraId;
    public Handler handler;
    public final BaseActivity host;
    /**
     * Holds WeakReference entries to TorchListener objects, so a listener that nothing else
     * references can be collected and is then pruned.
     */
    public final ArrayList listeners = new ArrayList();
    public boolean torchOn;
    public boolean torchAvailable;
    public final TorchCallback torchCallback = new TorchCallback(this);

    public FlashController(BaseActivity activity) {
        host = activity;
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        initTorchCamera();
    }

    @Override
    public final void setTorch(boolean enabled) {
        boolean failed = false;
        synchronized (this) {
            String id = cameraId;
            if (id == null) {
                return;
            }
            // Asking for the current state makes no system call, but listeners are still notified
            // below.
            if (torchOn != enabled) {
                torchOn = enabled;
                // torchOn is updated before the call. A CameraAccessException resets it to false
                // and flags the failure. A SecurityException resets it and propagates to the
                // caller.
                try {
                    cameraManager.setTorchMode(id, enabled);
                } catch (CameraAccessException ignored) {
                    torchOn = false;
                    failed = true;
                } catch (SecurityException e) {
                    torchOn = false;
                    throw e;
                }
            }
        }
        // Listeners are notified outside the controller lock. On failure they get two calls: first
        // state 1 with false, then state 0.
        notifyListeners(1, torchOn);
        if (failed) {
            notifyListeners(0, false);
        }
    }

    @Override
    public final boolean isFlashAvailable() {
        return host.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public final void addListener(Object listener) {
        throw null;
    }

    @Override
    public final void removeListener(Object listener) {
        throw null;
    }

    // Removes the given listener and any references that were already cleared.
    public final void removeListenerRef(TorchListener listener) {
        // Walks the list backwards so that removing an index does not shift entries not yet
        // visited. Callers hold the listeners lock while calling this.
        ArrayList listeners = this.listeners;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            TorchListener current = (TorchListener) ((WeakReference) listeners.get(i)).get();
            if (current == null || current == listener) {
                listeners.remove(i);
            }
        }
    }

    // State 0 reports a camera access failure, state 1 a torch mode change.
    public final void notifyListeners(int state, boolean enabled) {
        synchronized (this.listeners) {
            ArrayList listeners = this.listeners;
            int numListeners = listeners.size();
            boolean hasDeadRef = false;

            for (int i = 0; i < numListeners; i++) {
                WeakReference ref = (WeakReference) listeners.get(i);
                TorchListener listener = (TorchListener) ref.get();
                if (listener != null) {
                    // Any other state value, such as the 2 sent by TorchCallback, reaches no
                    // listener.
                    if (state == 0) {
                        ((MainActivity) listener).showCameraError();
                    } else if (state == 1) {
                        MainActivity mainActivity = (MainActivity) listener;
                        mainActivity.runOnUiThread(new ToggleUpdater(mainActivity, enabled));
                    }
                } else {
                    hasDeadRef = true;
                }
            }

            // Pruning waits until after the loop so the indexes walked above stay valid; passing
            // null removes only cleared references.
            if (hasDeadRef) {
                removeListenerRef(null);
            }
        }
    }

    public final void initTorchCamera() {
        String torchCameraId = null;

        try {
            CameraManager cameraManager = this.cameraManager;
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Requires FLASH_INFO_AVAILABLE to be true and the lens to face back; the first
                // matching camera id wins.
                boolean hasFlash = available != null && available && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK;
                if (hasFlash) {
                    torchCameraId = cameraId;
                    break;
                }
            }
            cameraId = torchCameraId;
            if (torchCameraId == null) {
                return;
            }
        } catch (Throwable ignored) {
            return;
        }

        // The null check keeps a repeat call, such as the one from FlashFragment.addListener, from
        // starting a second thread.
        synchronized (this) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }

        this.cameraManager.registerTorchCallback(torchCallback, handler);
    }
}
