// Stand-in for the video-cache SDK's download owner: totals over its tasks and a listener.
package u1;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class n_2 {

    /** Pieces downloaded by all tasks. */
    public final AtomicInteger c = new AtomicInteger();
    /** Bytes downloaded by all tasks. */
    public final AtomicLong d = new AtomicLong();
    /** Told when a task finishes. */
    public a_2 o;

    /** The bytes downloaded so far. */
    public Long d() {
        return d.get();
    }

    public interface a_2 {
        void b(Object result, Object error);
    }
}
