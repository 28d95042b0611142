// Stand-in for the video-cache SDK's settings: switches and the cache handed to the proxy.
package u1;

import android.content.Context;

public class u_2 {

    /** Logging on. */
    public static boolean c;
    /** Caching on. */
    public static boolean e;
    /** Preloading on. */
    public static boolean f;
    /** The cache mode. */
    public static int g;

    /** Gives the cache to the local proxy. */
    public static void a(v1.b_2 cache, Context context) {
        s_2.a().e = cache;
    }
}
