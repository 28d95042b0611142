package app.torch;

import android.animation.ValueAnimator;

import com.bravitec.flashlight.MainActivity;
import com.bravitec.flashlight.R;

/**
 * Applies an animated colour: modes 0 and 2 to the main screen's background (the primary colour),
 * modes 1 and 3 to the toggle's background (the secondary colour).
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final int mode;

    public ColorAnimationListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must be built with int values, because a float animator would fail this
        // cast.
        int color = (Integer) animation.getAnimatedValue();
        // Every mode other than 0 and 2 colours the toggle, not only 1 and 3.
        if (mode == 0 || mode == 2) {
            activity.findViewById(R.id.main_root).setBackgroundColor(color);
        } else {
            activity.toggleButton.setBackgroundColor(color);
        }
    }
}
