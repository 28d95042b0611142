// Stand-in for the video SDK's video source: a key URL (kn) and a plain URL (WTB).
package j1;

public class b_2 {

    private final String keyUrl;
    private final String plainUrl;

    public b_2(String keyUrl, String plainUrl) {
        this.keyUrl = keyUrl;
        this.plainUrl = plainUrl;
    }

    /** The URL that names the video in the cache; may be empty. */
    public String kn() {
        return keyUrl;
    }

    /** The URL the video is fetched from. */
    public String WTB() {
        return plainUrl;
    }
}
