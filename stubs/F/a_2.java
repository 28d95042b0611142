// Stand-in for the support library's context helper: the input method service and its name.
package F;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class a_2 {
    public static InputMethodManager f(Context context) {
        return context.getSystemService(InputMethodManager.class);
    }

    public static String g(Context context) {
        return context.getSystemServiceName(InputMethodManager.class);
    }
}
