// Stand-in for the ads SDK's banner size, in dp.
package ads;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public int maxHeight;
    public boolean anchoredAdaptive;
    public boolean inlineAdaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
