// Stand-in for the ads SDK's ad host: makes the ad for a format (Q3).
package o2;

import android.content.Context;
import android.os.Bundle;

public class i {

    public Context c;

    public i(Context c) {
        this.c = c;
    }

    /** Makes the ad of the given format; the result's W.c() gives it. */
    public a_2 Q3(Context context, String adUnitId, String format, Object size, Object listener,
            int version, Object adapter, Bundle extras, Object options) {
        E3.d_2 ad = new E3.d_2(context, format, extras);
        return new a_2(() -> ad);
    }

    /** The host's answer: W holds the ad. */
    public static final class a_2 {
        public final b_2 W;

        a_2(b_2 w) {
            W = w;
        }
    }

    public interface b_2 {
        E3.d_2 c();
    }
}
