/*
 * Surface listener that keeps PreviewSurface's size in step with the SurfaceView. When the surface
 * changes, it attaches and configures the open camera, reached through the CameraHolder stored as
 * the surface's callback. surfaceCreated does nothing, so camera work waits for the first
 * surfaceChanged, which brings the size. surfaceDestroyed resets the size to zero.
 */
package flashlight.camera;

import preview.PreviewSurface;

import support.CameraHolder;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
   public final PreviewSurface surface;

   public CameraSurfaceCallback(PreviewSurface surface) {
      this.surface = surface;
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      surface.width = width;
      surface.height = height;
      View view = (SurfaceView)surface.view;
      // Camera setup is skipped while the view is in a layout pass.
      if (!view.isInLayout()) {
         CameraController controller = (CameraController)((CameraHolder)surface.callback).target;
         if (controller.camera != null) {
            try {
               // The display is bound before configuring, since configureParameters may restart
               // preview. Failures from either call are swallowed so the surface callback never
               // throws.
               controller.bindPreviewDisplay();
               controller.configureParameters();
            } catch (RuntimeException e) {
            }

         }
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      surface.width = 0;
      surface.height = 0;
   }
}
