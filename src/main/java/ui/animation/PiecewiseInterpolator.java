/*
 * Animation interpolator defined by evenly spaced sample values across the range 0 to 1. Inputs at
 * or beyond either end return exactly 0 or 1, whatever the end samples are. Any input in between
 * finds its segment and blends that segment's two neighbouring samples.
 */
package ui.animation;

import android.view.animation.Interpolator;

import util.MathUtil;

public abstract class PiecewiseInterpolator implements Interpolator {
   public final float[] values;
   public final float step;
   
   public PiecewiseInterpolator(float[] values) {
      this.values = values;
      // Distance between samples on the input axis, e.g. 5 values give 0.25. At least two values
      // are needed, or this divides by zero.
      this.step = 1.0F / (float)(values.length - 1);
   }

   // Interpolates linearly between evenly spaced sample values
   @Override
   public final float getInterpolation(float input) {
      if (input >= 1.0F) {
         return 1.0F;
      } else if (input <= 0.0F) {
         return 0.0F;
      } else {
         float[] samples = this.values;

         // The index is capped at length - 2 so that index + 1 stays in bounds. For example, with
         // 5 values and input 0.6, the index is (int) 2.4 = 2.
         int index = Math.min((int)((float)(samples.length - 1) * input), samples.length - 2);
         float segment = this.step;
         float start = samples[index];
         // The fraction within the segment is (input - index * step) / step, e.g. (0.6 - 0.5) /
         // 0.25 = 0.4. It is passed with the two neighbouring samples to MathUtil.interpolate.
         return MathUtil.interpolate(samples[index + 1], start, (input - (float)index * segment) / segment, start);
      }
   }
}
