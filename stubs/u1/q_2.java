// Stand-in for the video-cache SDK's download task: its counters and the lock its waiters use.
package u1;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class q_2 {

    /** Pieces downloaded. */
    public final AtomicInteger c = new AtomicInteger();
    /** Bytes downloaded. */
    public final AtomicLong d = new AtomicLong();
    /** State: 2 when finished. */
    public final AtomicInteger j = new AtomicInteger();
    /** Notified when the task reports. */
    public final Object o = new Object();
}
