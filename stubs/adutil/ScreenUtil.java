// Stand-in for the ads SDK's screen utility.
package adutil;

public final class ScreenUtil {
}
