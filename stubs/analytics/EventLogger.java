// Stand-in for the analytics SDK's event logger: writes each event to the Android log.
package analytics;

import android.util.Log;

public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(String name) {
        Log.i("EventLogger", name);
    }
}
