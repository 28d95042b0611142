// Stand-in for the sessions SDK's session event.
package t4;

public class G_2 {

    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long timestampUs;

    public G_2(String sessionId, String firstSessionId, int sessionIndex, long timestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.timestampUs = timestampUs;
    }
}
