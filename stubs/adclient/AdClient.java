// Stand-in for the ads SDK's client holder of its screen utility.
package adclient;

import adutil.ScreenUtil;

public final class AdClient {
    public static final ScreenUtil util = new ScreenUtil();
}
