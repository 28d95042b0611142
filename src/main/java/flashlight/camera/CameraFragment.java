/*
 * Fragment that builds the camera pipeline when it starts and tears it down when it stops. onStart
 * finds the preview SurfaceView and wraps it in a PreviewSurface. It adds a CameraSurfaceCallback
 * and builds a CameraController that becomes the target of a new BillingRepository, then tries to
 * open the camera. setTorch reopens the camera if needed, switches the torch and tells the
 * listeners on the UI thread through ToggleUpdater. onStop switches the flash off, tells the
 * listeners, removes the surface callback, stops preview and releases the camera. cameraStarted
 * and flashOn carry state between these calls.
 */
package flashlight.camera;

import ui.BaseActivity;

import fragment.BaseFragment;

import host.CameraHost;

import preview.PreviewSurface;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.bravitec.flashlight.CameraParameterException;
import com.bravitec.flashlight.MainActivity;
import com.bravitec.flashlight.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.torch.BillingRepository;
import app.torch.TorchController;
import app.torch.TorchListener;
import app.torch.ToggleUpdater;

import java.util.ArrayList;
import java.util.Iterator;

public class CameraFragment extends BaseFragment implements TorchController  {
   public static final int NO_CAMERA = 0;
   
   /**
    * Replaced on each onStart; its target is the CameraController that onStop casts back.
    */
   public BillingRepository torch;
   public BaseActivity activity;
   public FirebaseAnalytics analytics;
   /**
    * True only after a successful openCamera; onStop resets it so the next setTorch opens the
    * camera again.
    */
   public boolean cameraStarted;
   
   public boolean flashOn;
   public CameraSurfaceCallback surfaceCallback;
   /**
    * Entries must be TorchListener when added and MainActivity when notified, because both casts
    * are made.
    */
   public final ArrayList listeners = new ArrayList();

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseActivity host = this.getActivity();
      this.activity = host;
      // Analytics is only created when the fragment has an activity.
      if (host != null) {
         this.analytics = FirebaseAnalytics.getInstance(host);
      }

   }

   @Override
   public final void onStart() {
      super.called = true;
      ViewGroup root = this.activity.findViewById(R.id.main_root);
      // A missing root view throws before any camera object is built.
      if (root == null) {
         throw new RuntimeException();
      } else {
         BillingRepository torch = new BillingRepository();
         PreviewSurface surface = new PreviewSurface(0);
         SurfaceView surfaceView = root.findViewById(R.id.preview_surface);
         surface.view = surfaceView;
         SurfaceHolder holder = surfaceView.getHolder();
         // Push-buffer surfaces are what camera preview needs on older Android versions; newer
         // versions ignore this setting.
         holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
         CameraSurfaceCallback callback = new CameraSurfaceCallback(surface);
         holder.addCallback(callback);
         this.surfaceCallback = callback;
         torch.target = new CameraController(new CameraHost(torch), surface);
         this.torch = torch;
         // A failed open is only logged here; setTorch retries the open before toggling.
         this.cameraStarted = torch.openCamera();
         if (!this.cameraStarted) {
            // Logged under a different event name than a failed reopen in setTorch, so the two
            // cases stay apart.
            this.analytics.a("camera_start_failed");
         }

      }
   }

   @Override
   public final void onStop() {
      super.called = true;
      if (this.flashOn) {
         try {
            // If switching off throws, flashOn keeps true and the listeners are told the flash is
            // still on.
            this.flashOn = this.torch.setTorch(false);
         } catch (CameraParameterException e) {
         }

         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            Object listener = iterator.next();
            boolean on = this.flashOn;
            MainActivity mainActivity = (MainActivity)listener;
            // Each UI update is posted with runOnUiThread, so listeners see it on the main thread
            // whatever thread called.
            mainActivity.runOnUiThread(new ToggleUpdater(mainActivity, on));
         }
      }

      // The surface callback added at start is taken off again, so restarts don't pile them up.
      ((SurfaceView)this.surfaceCallback.surface.view).getHolder().removeCallback(this.surfaceCallback);

      // Any RuntimeException from stopping or releasing is swallowed, so cameraStarted is always
      // reset.
      try {
         CameraController controller = (CameraController)this.torch.target;
         Camera camera = controller.camera;
         if (camera != null) {
            camera.stopPreview();
         }
         // Preview is marked stopped before release, so the controller's state matches the camera.
         controller.previewing = false;
         controller.release();
      } catch (RuntimeException e) {
      }

      this.cameraStarted = false;
   }

   @Override
   public final void addListener(Object listener) {
      // A listener that is not a TorchListener fails here with ClassCastException.
      TorchListener torchListener = (TorchListener)listener;
      listeners.add(torchListener);
   }

   @Override
   public final void removeListener(Object listener) {
      TorchListener torchListener = (TorchListener)listener;
      listeners.remove(torchListener);
   }

   @Override
   public final void setTorch(boolean enable) {
      // The camera opens lazily here, e.g. after onStop or after a failed open in onStart; a
      // second failure is logged and thrown to the caller.
      if (!this.cameraStarted) {
         boolean started = this.torch.openCamera();
         this.cameraStarted = started;
         if (!started) {
            this.analytics.a("camera_start_failed_cont");
            throw new RuntimeException("Couldn't start the camera");
         }
      }

      try {
         this.flashOn = this.torch.setTorch(enable);
         // Listeners are told only when the torch reached the requested state; e.g. asking for on
         // and getting false sends no update.
         if (this.flashOn == enable) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
               Object listener = iterator.next();
               boolean on = this.flashOn;
               MainActivity mainActivity = (MainActivity)listener;
               mainActivity.runOnUiThread(new ToggleUpdater(mainActivity, on));
            }
         }

      } catch (CameraParameterException e) {
      }
   }

   @Override
   public final boolean isFlashAvailable() {
      // Reports only whether the device has a camera flash, not whether the camera can be opened.
      return this.activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
   }
}
