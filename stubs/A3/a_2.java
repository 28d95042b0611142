// Stand-in for the store review library's error codes: names and reference anchors of the review error codes.
package A3;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {

    /** Error code to name. */
    public static final Map<Integer, String> a = new HashMap<>();

    /** Error code to its anchor in the ReviewErrorCode reference page. */
    public static final Map<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "Play Store not found");
        a.put(-2, "Invalid request");
        a.put(-100, "Internal error");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        b.put(-2, "INVALID_REQUEST");
        b.put(-100, "INTERNAL_ERROR");
    }

    private a_2() {
    }
}
