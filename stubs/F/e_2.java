// Stand-in for the support library's table of system service names by service class.
package F;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class e_2 {
    public static final HashMap<Class<?>, String> a = new HashMap<>();

    static {
        // Only the input method entry exists here; the support library's table maps many more
        // services.
        a.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}
