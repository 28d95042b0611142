// Stand-in for the support library's window helper: whether the window's content fits the system bars.
package compat;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowUtils {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
        } else {
            View decor = window.getDecorView();
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(fits ? flags & ~layoutFlags : flags | layoutFlags);
        }
    }
}
