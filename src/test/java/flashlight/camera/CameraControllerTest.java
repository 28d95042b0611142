/*
 * Checks CameraController.configureParameters against a Robolectric camera whose supported lists
 * the test sets by hand. It must pick the smallest preview size and write it to the camera. For
 * focus it must choose fixed when offered, otherwise infinity. When neither is offered, the mode
 * set by the previous call stays.
 */
package flashlight.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import host.CameraHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import preview.PreviewSurface;

@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    @Test
    public void picksSmallestPreviewSizeAndFixedThenInfinityFocus() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraController controller = new CameraController(new CameraHost(null), new PreviewSurface(0));
        // The camera and parameters are assigned directly, so configureParameters reads the lists
        // set up below.
        controller.camera = Camera.open(0);
        controller.parameters = controller.camera.getParameters();
        // initSupportedPreviewSizes empties the shadow's list, so only the three sizes added next
        // are offered.
        shadowOf(controller.parameters).initSupportedPreviewSizes();
        shadowOf(controller.parameters).addSupportedPreviewSize(640, 480);
        shadowOf(controller.parameters).addSupportedPreviewSize(320, 240);
        // This has the same area as 320x240, yet the expected width is 320.
        shadowOf(controller.parameters).addSupportedPreviewSize(240, 320);

        shadowOf(controller.parameters).setSupportedFocusModes("auto", "infinity", "fixed");
        controller.configureParameters();
        assertEquals(320, controller.previewSize.width);
        assertEquals("320x240", controller.camera.getParameters().get("preview-size"));
        // Fixed wins over infinity and auto when all three are offered.
        assertEquals("fixed", controller.camera.getParameters().getFocusMode());

        shadowOf(controller.parameters).setSupportedFocusModes("auto", "infinity");
        controller.configureParameters();
        assertEquals("infinity", controller.camera.getParameters().getFocusMode());

        shadowOf(controller.parameters).setSupportedFocusModes("auto");
        controller.configureParameters();
        // Only auto is offered, so the mode is left as infinity from the previous call.
        assertEquals("infinity", controller.camera.getParameters().getFocusMode());
    }
}
