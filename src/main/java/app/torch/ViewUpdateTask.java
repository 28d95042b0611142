/*
 * Runnable run against a view. Mode 0 enables it, and any other mode asks the InputMethodManager
 * to show the soft keyboard for it with SHOW_IMPLICIT.
 */
package app.torch;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewUpdateTask implements Runnable {

    public final int mode;

    public final View view;

    public ViewUpdateTask(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 0:
                view.setEnabled(true);
                return;
            default:
                Context context = view.getContext();
                int sdkInt = Build.VERSION.SDK_INT;
                Object systemService = null;
                // From API 23 (M), F.a_2.f supplies the service directly; older devices look up
                // the service name in the F.e_2.a map, keyed by class, and then call
                // getSystemService.
                if (sdkInt >= Build.VERSION_CODES.M) {
                    systemService = F.a_2.f(context);
                } else {
                    String serviceName = sdkInt >= Build.VERSION_CODES.M ?
                            F.a_2.g(context) : (String) F.e_2.a.get(InputMethodManager.class);

                    if (serviceName != null) {
                        systemService = context.getSystemService(serviceName);
                    }
                }
                ((InputMethodManager) systemService).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
