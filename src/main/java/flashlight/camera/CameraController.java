/*
 * Wraps an open android.hardware.Camera together with its parameters, chosen preview size and
 * preview state. The constructor installs a CameraHolder pointing back at this controller as the
 * preview surface's callback, and CameraSurfaceCallback later reaches the controller through it.
 * Once the surface has a size, bindPreviewDisplay attaches the camera to the SurfaceView and
 * configureParameters applies the preview size and focus mode. The camera and parameters are set
 * outside this class, so both must be present before either method runs. release frees the camera
 * and clears the field, which other code checks for null.
 */
package flashlight.camera;

import errors.ErrorUtils;

import host.CameraHost;

import preview.PreviewSurface;

import support.CameraHolder;

import android.hardware.Camera;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CameraController {
   public final CameraHost host;
   public final PreviewSurface holder;
   
   public final Camera.CameraInfo cameraInfo;

   /**
    * Index of the open camera.
    */
   public int cameraId;
   public Camera camera;
   public Camera.Parameters parameters;
   
   public Camera.Size previewSize;
   /**
    * Tracks whether preview is running; configureParameters reads it to decide whether to stop and
    * restart preview, and CameraFragment clears it on stop.
    */
   public boolean previewing;

   public CameraController(CameraHost host, PreviewSurface holder) {
      this.host = host;
      this.holder = holder;
      this.cameraInfo = new Camera.CameraInfo();
      holder.callback = new CameraHolder(16, this);
   }

   public final void configureParameters() {
      // Preview is stopped around the parameter change and restarted afterwards, but only if it
      // was running.
      if (this.previewing) {
         this.camera.stopPreview();
      }

      // Pick the smallest supported preview size
      Iterator sizes = this.parameters.getSupportedPreviewSizes().iterator();
      // The comparison is strict, so the first size wins a tie. For example, 640x480 (area 307200)
      // and 320x240 (area 76800) give 320x240.
      int smallestArea = Integer.MAX_VALUE;

      while(sizes.hasNext()) {
         Camera.Size size = (Camera.Size)sizes.next();
         int area = size.width * size.height;
         if (area < smallestArea) {
            this.previewSize = size;
            smallestArea = area;
         }
      }

      Camera.Parameters params = this.parameters;
      Camera.Size chosen = this.previewSize;
      params.setPreviewSize(chosen.width, chosen.height);
      List focusModes = this.parameters.getSupportedFocusModes();
      // "fixed" focus is preferred over "infinity"; if neither is supported, the focus mode is
      // left unchanged.
      if (focusModes.contains("fixed")) {
         this.parameters.setFocusMode("fixed");
      } else if (focusModes.contains("infinity")) {
         this.parameters.setFocusMode("infinity");
      }

      this.camera.setParameters(this.parameters);
      if (this.previewing) {
         this.camera.startPreview();
      }
   }

   public final void release() {
      Camera current = this.camera;
      if (current != null) {
         current.release();
         this.camera = null;
         // After the camera is released, the host's listener list is expected to be empty, and any
         // element leads to a thrown error.
         Iterator pending = this.host.listeners.iterator();
         if (!pending.hasNext()) {
            return;
         }

         throw ErrorUtils.unexpectedElement(pending);
      }
   }

   public final void bindPreviewDisplay() {
      PreviewSurface surface = this.holder;

      try {
         // The IOException is wrapped in an unchecked exception, which CameraSurfaceCallback
         // catches.
         this.camera.setPreviewDisplay(((SurfaceView)surface.view).getHolder());
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }
}
