// Stand-in for the video-cache SDK's preload settings: a, the most bytes preloaded per video.
package u1;

public class m_2 {

    private static final m_2 INSTANCE = new m_2();

    public int a;

    public static m_2 c() {
        return INSTANCE;
    }
}
