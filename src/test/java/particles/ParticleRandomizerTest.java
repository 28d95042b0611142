/*
 * Samples ParticleRandomizer.randomFactor 10,000 times with 1f and checks that every factor lies
 * in [0.5, 1.5). It also checks that the samples spread over more than 0.9 of that width, so
 * nearly the whole range is reached.
 */
package particles;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleRandomizerTest {
    @Test
    public void factorStaysInHalfToOneAndAHalf() {
        ParticleRandomizer randomizer = new ParticleRandomizer(new ParticleTiming(), 1f);
        // Min starts above and max below every allowed value, so the first sample sets both.
        float min = 2f, max = 0f;
        for (int i = 0; i < 10000; i++) {
            float factor = randomizer.randomFactor(null);
            min = Math.min(min, factor);
            max = Math.max(max, factor);
        }
        assertTrue(min >= 0.5f && max < 1.5f && max - min > 0.9f);
    }
}
