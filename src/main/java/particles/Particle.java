/*
 * State of one particle. It holds fixed settings (color, radius, spread, shape, gravity, damping,
 * friction, bounce, drift, looping) and values that change per frame. The constructor starts the
 * particle at rest, sized to its radius, fully opaque and alive, with a speed limit of 60 and an
 * acceleration of (0, 0.02).
 */
package particles;

import models.Shape;
import models.Vector;

public final class Particle {

   /**
    * The caller's Vector object is kept, not copied, so later changes to it move this particle.
    */
   public final Vector position;
   public final Vector velocity;
   public final int color;

   public final float radius;
   public final float spread;
   /**
    * Starts equal to radius and may change per frame, while radius stays fixed.
    */
   public float currentSize;

   public final Shape shape;

   public final Vector gravity;
   public final float damping;
   public final float friction;
   public final float bounce;

   public final float drift;
   /**
    * Starts at 60 and can be changed after construction.
    */
   public float speedLimit;
   
   public final Vector acceleration;
   /**
    * Starts at 0 through Java's default field value, as do scale and rotation.
    */
   public int age;
   public long lifetime;
   /**
    * Starts at 255, full opacity on the 0–255 alpha scale.
    */
   public int alpha;
   public boolean alive;
   
   public float scale;
   public float rotation;
   
   public final boolean looping;
   
   public Particle(Vector position, int color,
   float radius, float spread, Shape shape, long lifetime, boolean looping,
   Vector gravity, float damping, float friction, float bounce, float drift) {
      Vector initialVelocity = new Vector(0.0F, 0.0F);
      this.position = position;
      this.color = color;
      this.radius = radius;
      this.spread = spread;
      this.shape = shape;
      this.lifetime = lifetime;
      this.looping = looping;
      // Velocity always starts at (0, 0), whatever the other arguments are.
      this.velocity = initialVelocity;
      this.gravity = gravity;
      this.damping = damping;
      this.friction = friction;
      this.bounce = bounce;
      this.drift = drift;
      this.currentSize = radius;
      this.speedLimit = 60.0F;
      this.acceleration = new Vector(0.0F, 0.02F);
      this.alpha = 255;
      this.alive = true;
   }
}
