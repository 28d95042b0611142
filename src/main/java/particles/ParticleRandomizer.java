/*
 * Produces random scaling factors centred on 1.0 from its own java.util.Random. It also stores a
 * ParticleTiming and a range, plus velocity fields that callers set.
 */
package particles;

import emitter.EmitterConfig;

import java.util.Random;

public final class ParticleRandomizer {
   public final ParticleTiming timing;
   public final float range;
   public final Random random;
   public float velocityX;
   public float velocityY;
      
   public ParticleRandomizer(ParticleTiming timing, float range) {
      Random generator = new Random();
      this.timing = timing;
      this.range = range;
      this.random = generator;
   }
   
   // Returns a factor between 0.5 and 1.5
   public final float randomFactor(EmitterConfig config) {
      // The config argument is not read. nextFloat 0.0 gives 0.5 and 0.75 gives 1.25; 1.5 itself
      // is never reached because nextFloat stays below 1.
      return 1.0F + 0.5F * (2.0F * this.random.nextFloat() - 1.0F);
   }
}
