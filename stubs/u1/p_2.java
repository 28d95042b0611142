// Stand-in for the video-cache SDK's task listener: told when a download task reports.
package u1;

public interface p_2 {

    void c(q_2 task);
}
