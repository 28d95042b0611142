// Stand-in for the video SDK's preloader thread: nothing is queued for it in this app, so it ends at once.
package Q2;

public class r0_2 extends Thread {
}
