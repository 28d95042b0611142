/*
 * Passes each animation frame to a target picked by kind: kind 0 sets a RatingBar's rating from an
 * Int value, and any other kind sets alpha on the target's d from a Float value.
 */
package app.torch

import android.animation.ValueAnimator
import android.widget.RatingBar

class AnimationUpdateListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(
        animation: ValueAnimator,
    ) {
        // The casts must match kind, because a wrong animated value type or target throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val pos = animation.animatedValue as Int
                val ratingBar = target as RatingBar
                ratingBar.rating = pos.toFloat()
            }

            else -> {
                val second = target as u3.j_2
                val scale = animation.animatedValue as Float
                second.d.alpha = scale
            }
        }
    }
}
