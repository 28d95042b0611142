/*
 * Checks the banner height AdContainer.loadAd requests for containers of several sizes on an mdpi
 * screen of 800 by 1000 dp, where 1 px equals 1 dp. The expected height grows with container width
 * from 50 to 90 and is cut to the container height when that is smaller. It drops to no ad at 31
 * dp tall and is capped lower on a shorter screen. Without an ad unit id, no ad view is made at
 * all.
 */
package com.bravitec.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1000dp-mdpi")
public class AdContainerTest {
    /** The banner height that loadAd asks for in a container of the given size, in dp; -1 for none. */
    private static int bannerHeight(int width, int height) {
        AdContainer container = new AdContainer(RuntimeEnvironment.getApplication(), null);
        container.layout(0, 0, width, height);
        container.setAdUnitId("banner-main");
        AdContainer.loadAd(container);
        // The height is read from the ad view's first child; -1 means loadAd created no ad view.
        return container.adView == null ? -1 : container.adView.getChildAt(0).getLayoutParams().height;
    }

    @Test
    public void bannerHeightFollowsWidthWithinScreenCapAndContainer() {
        assertEquals(90, bannerHeight(800, 200));
        assertEquals(87, bannerHeight(700, 200));
        assertEquals(81, bannerHeight(640, 200));
        assertEquals(77, bannerHeight(600, 200));
        assertEquals(68, bannerHeight(500, 200));
        assertEquals(63, bannerHeight(400, 200));
        assertEquals(50, bannerHeight(200, 200));
        // A 40 dp container clips the width-based 90 to 40; at 31 dp tall no ad view is made.
        assertEquals(40, bannerHeight(800, 40));
        assertEquals(-1, bannerHeight(800, 31));

        // On a 400 dp tall screen the same 800 by 200 container gets 60 instead of 90, so screen
        // height also caps the banner.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp-mdpi");
        assertEquals(60, bannerHeight(800, 200));
        // No setAdUnitId call here, and loadAd must then leave adView null.
        AdContainer unnamed = new AdContainer(RuntimeEnvironment.getApplication(), null);
        unnamed.layout(0, 0, 800, 200);
        AdContainer.loadAd(unnamed);
        assertNull(unnamed.adView);
    }
}
