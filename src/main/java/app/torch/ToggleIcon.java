package app.torch;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the toggle's icon.
 */
public final class ToggleIcon {
    public static final int ON_COLOR = 0xFFFFFFFF;
    public static final int OFF_COLOR = 0xFF202124;

    /**
     * Fills the canvas with one solid disc: white while the torch is on, dark grey while it is off.
     */
    public static void draw(Canvas canvas, boolean on) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(on ? ON_COLOR : OFF_COLOR);
        // The radius is half the shorter side, and the disc uses 80% of it. For example, a 100x60
        // canvas gives a 24-pixel disc radius.
        float radius = Math.min(canvas.getWidth(), canvas.getHeight()) / 2.0f;
        // The disc is centred, so the centre pixel always has the state colour.
        canvas.drawCircle(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f, radius * 0.8f, paint);
    }
}
