// Stand-in for the support library's API 23 insets controller: the platform controller's behaviour.
package insets;

import android.view.Window;

import views.DecorViewHandle;

public class Api23InsetsController extends PlatformInsetsController {
    public Api23InsetsController(Window window, DecorViewHandle handle, int mode) {
        super(window, handle, mode);
    }
}
