/*
 * Checks that the curve maps 0 and 1 to themselves whatever the end samples hold, and runs in
 * straight lines between evenly spaced samples.
 */
package ui.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiecewiseInterpolatorTest {
    @Test
    public void endsAndStraightLineBetweenSamples() {
        PiecewiseInterpolator curve = new PiecewiseInterpolator(new float[] {0.5f, 0.1f, 0.4f, 0.8f, 0.2f}) {};
        assertEquals(0f, curve.getInterpolation(0f), 0f);
        assertEquals(1f, curve.getInterpolation(1f), 0f);
        // 0.6 × 4 = 2.4 falls between samples 2 and 3, so 0.4 + 0.4 × (0.8 − 0.4) = 0.56.
        assertEquals(0.56f, curve.getInterpolation(0.6f), 1e-5f);
        assertEquals(0.5f, curve.getInterpolation(0.875f), 1e-5f);
    }
}
