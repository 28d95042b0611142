/*
 * Unit tests for small helpers: the uncaught exception filter, the layer drawable helper, the view
 * update task, the observer adapter and the animation update listener. Each helper is driven
 * through its public method under Robolectric and checked by the effect it leaves on real
 * framework objects.
 */
package app.torch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * An exception of this class is expected to be dropped by the filter, while any other kind is
     * forwarded.
     */
    static class CannotDeliverBroadcastException extends RuntimeException {}

    @Test
    public void handlerDropsOnlyTheBroadcastException() {
        List<Throwable> forwarded = new ArrayList<>();
        UncaughtExceptionFilter handler = new UncaughtExceptionFilter((t, e) -> forwarded.add(e));
        Thread thread = Thread.currentThread();
        // Only the second exception reaches the wrapped handler. A filter built with a null
        // handler must also take an exception without throwing.
        handler.uncaughtException(thread, new CannotDeliverBroadcastException());
        RuntimeException other = new IllegalStateException();
        handler.uncaughtException(thread, other);
        assertEquals(List.of(other), forwarded);
        new UncaughtExceptionFilter(null).uncaughtException(thread, other);
    }

    @Test
    public void compatHelperPlacesTheSecondLayer() {
        LayerDrawable layers = new LayerDrawable(new Drawable[] {new ColorDrawable(), new ColorDrawable()});
        // Both calls act on layer index 1, the second drawable, so the drawable is built with two
        // layers.
        CompatHelper.centerLayer(layers);
        CompatHelper.setLayerSize(layers, 30, 20);
        assertEquals(Gravity.CENTER, layers.getLayerGravity(1));
        assertEquals(30, layers.getLayerWidth(1));
        assertEquals(20, layers.getLayerHeight(1));
    }

    @Test
    public void viewTaskEnablesOrShowsTheKeyboard() {
        View view = new View(context);
        view.setEnabled(false);
        // Mode 0 enables the view; mode 1 shows the soft keyboard for it, which is checked through
        // the input method manager's shadow.
        new ViewUpdateTask(view, 0).run();
        assertTrue(view.isEnabled());
        new ViewUpdateTask(view, 1).run();
        assertTrue(shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void adaptersForwardAndAreEqualByDelegate() {
        List<Object> seen = new ArrayList<>();
        ObserverCallback callback = seen::add;
        // Kinds 0 and 1 both forward values to the callback. Equality and hashCode follow the
        // callback instance, so a new method reference, even to the same method, makes an unequal
        // adapter.
        ObserverAdapter adapter = new ObserverAdapter(callback, 0);
        adapter.a("x");
        new ObserverAdapter(seen::add, 1).a("y");
        assertEquals(List.of("x", "y"), seen);
        assertEquals(adapter, new ObserverAdapter(callback, 0));
        assertEquals(adapter.hashCode(), new ObserverAdapter(callback, 0).hashCode());
        assertNotEquals(adapter, new ObserverAdapter((ObserverCallback) seen::add, 0));
    }

    @Test
    public void animationSetsRatingOrAlpha() {
        RatingBar bar = new RatingBar(context);
        ValueAnimator ints = ValueAnimator.ofInt(0, 4);
        ints.addUpdateListener(new AnimationUpdateListener(0, bar));
        // Jumping to fraction 1 fires the update listener with the end value 4, which mode 0 sets
        // as the rating; below, mode 1 sets the float end value 0.25 as the alpha of fade.d.
        ints.setCurrentFraction(1f);
        assertEquals(4f, bar.getRating(), 0f);

        u3.j_2 fade = new u3.j_2();
        fade.d = new View(context);
        ValueAnimator floats = ValueAnimator.ofFloat(0f, 0.25f);
        floats.addUpdateListener(new AnimationUpdateListener(1, fade));
        floats.setCurrentFraction(1f);
        assertEquals(0.25f, fade.d.getAlpha(), 0f);
    }
}
