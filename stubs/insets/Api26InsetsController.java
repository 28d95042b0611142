// Stand-in for the support library's API 26 insets controller: the platform controller's behaviour.
package insets;

import android.view.Window;

import views.DecorViewHandle;

public class Api26InsetsController extends PlatformInsetsController {
    public Api26InsetsController(Window window, DecorViewHandle handle, int mode) {
        super(window, handle, mode);
    }
}
