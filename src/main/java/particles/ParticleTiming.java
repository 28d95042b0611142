/*
 * Mutable holder for a particle's start time and delay.
 */
package particles;

public final class ParticleTiming {
   public long startTime;
   public float delay;
}
