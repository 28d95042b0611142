// Stand-in for the store review library's logger: writes tagged lines to the "PlayCore" log.
package z3;

import android.util.Log;

import java.util.Locale;

public final class ReviewLogger {

    public final String b;

    public ReviewLogger(String tag) {
        this.b = tag;
    }

    public void d(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", C0.a_2.f(b, String.format(Locale.getDefault(), format, args)));
        }
    }
}
