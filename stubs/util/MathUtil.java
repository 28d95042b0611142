// Stand-in for the animation library's math helper: linear interpolation.
package util;

public final class MathUtil {
    private MathUtil() {
    }

    /** Returns base + fraction * (end - start): the straight line from start to end when base is start. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
