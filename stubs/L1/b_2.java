// Stand-in for the sessions SDK's event encoder: turns a session (t4.G_2) into JSON bytes.
package L1;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class b_2 implements Function<Object, byte[]> {

    /** The role it was made for, and its owner. */
    public final int a;
    public final Object b;

    public b_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public byte[] apply(Object event) {
        t4.G_2 session = (t4.G_2) event;
        try {
            return new JSONObject()
                    .put("session_id", session.sessionId)
                    .put("first_session_id", session.firstSessionId)
                    .put("session_index", session.sessionIndex)
                    .put("event_timestamp_us", session.timestampUs)
                    .toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
