package host;

import java.util.ArrayList;

/**
 * Holds the legacy camera's torch and the camera's listeners (none are ever registered).
 */
public final class CameraHost {
    public final Object torch;
    public final ArrayList listeners = new ArrayList();

    /**
     * The torch is fixed here, and the listener list starts empty.
     */
    public CameraHost(Object torch) {
        this.torch = torch;
    }
}
