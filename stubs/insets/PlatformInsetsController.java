// Stand-in for the support library's insets controller: hides the system bars of a window.
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import views.DecorViewHandle;

public class PlatformInsetsController {
    private final Window window;
    private final DecorViewHandle handle;
    private final int mode;

    public PlatformInsetsController(Window window, DecorViewHandle handle, int mode) {
        this.window = window;
        this.handle = handle;
        this.mode = mode;
    }

    /** Mode 1 uses the window's insets controller (API 30+), mode 0 the system UI flags. */
    public void apply() {
        if (mode == 1) {
            WindowInsetsController controller = window.getInsetsController();
            controller.hide(WindowInsets.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            View decor = handle.view;
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
