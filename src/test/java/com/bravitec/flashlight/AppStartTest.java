/*
 * Covers MainActivity's two start paths, chosen by App.libraryLoadFailed. With the flag true, the
 * value restored after each test, the launcher intent resolves to MainActivity. That activity
 * finishes and starts ReinstallActivity, whose button opens the app's listing with a VIEW intent
 * and finishes that screen too. With the flag cleared, the main screen stays up and shows the
 * toggle, options and ad-pass buttons.
 */
package com.bravitec.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void restoreCheck() {
        App.libraryLoadFailed = true;
    }

    @Test
    public void launcherWithoutNativeLibraryShowsReinstallScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The flag keeps its true value in this test, so MainActivity finishes during setup.
        assertTrue(main.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ReinstallActivity.class.getName(), next.getComponent().getClassName());
        ReinstallActivity reinstall = Robolectric.buildActivity(ReinstallActivity.class, next).setup().get();
        // The content view's first child is the screen root; its children are read by position,
        // with the title at index 0 and the button at index 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) reinstall.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Re-install the app", ((TextView) root.getChildAt(0)).getText().toString());

        root.getChildAt(2).performClick();
        Intent listing = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        // Only the id query parameter is checked, so any listing link carrying the app package
        // passes.
        assertEquals("com.bravitec.flashlight", listing.getData().getQueryParameter("id"));
        assertTrue(reinstall.isFinishing());
    }

    @Test
    public void behindTheCheckMainScreenShowsItsControls() {
        App.libraryLoadFailed = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.toggleButton.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.options_button).getVisibility());
        assertEquals(View.VISIBLE, main.adPassButton.getVisibility());
        assertEquals("No ads", ((Button) main.adPassButton).getText().toString());
    }
}
