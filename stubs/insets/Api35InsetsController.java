// Stand-in for the support library's API 35 insets controller: the platform controller's behaviour.
package insets;

import android.view.Window;

import views.DecorViewHandle;

public class Api35InsetsController extends PlatformInsetsController {
    public Api35InsetsController(Window window, DecorViewHandle handle, int mode) {
        super(window, handle, mode);
    }
}
