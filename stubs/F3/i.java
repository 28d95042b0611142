// Stand-in for the sessions SDK's send callback: logs a failed send.
package F3;

import android.util.Log;

import java.util.function.Consumer;

public class i implements Consumer<Exception> {

    /** The role it was made for. */
    public final int a;

    public i(int a) {
        this.a = a;
    }

    @Override
    public void accept(Exception error) {
        if (error != null) {
            Log.w("SessionsTransport", "Could not send the event", error);
        }
    }
}
