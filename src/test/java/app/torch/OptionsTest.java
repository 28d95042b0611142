/*
 * Drives MainActivity's option rows under Robolectric with the library-load flag cleared, and
 * checks what each row opens. The compass and QR rows open promo dialogs that link to store
 * listings. The rate row opens a dialog whose stars fill over time. The screen row opens a white
 * full-screen page, and the settings row opens a page with its own links and up navigation. The
 * helpers work as a chain: click shows a row's dialog and returns the newest one, press taps a
 * button and drains the looper, and next, link and lastEvent read what that press started or
 * logged.
 */
package app.torch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.bravitec.flashlight.*;
import java.time.Duration;
import java.util.List;
import navigation.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The options panel's five rows, from MainActivity behind the integrity check. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * Prefix of each web store link expected below; the package and the referrer query follow it.
     */
    static final String WEB = "https://play.google.com/store/apps/details?id=";
    MainActivity main;

    @Before public void start() {
        // Cleared before the activity is built so MainActivity takes its normal start path;
        // restore sets it back to true, the value AppStartTest's launcher test starts from.
        App.libraryLoadFailed = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After public void restore() { App.libraryLoadFailed = true; }

    /**
     * Returns the newest dialog ShadowAlertDialog knows of, which is the one this click showed
     * only if the click showed one; otherwise an older dialog comes back, and
     * promosShowAndOpenListings relies on that at its end.
     */
    AlertDialog click(int row) {
        main.findViewById(row).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Runs main-looper tasks due now, so an activity start or log line posted by the button
        // handler has happened before anything is asserted.
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by ms, running each task that falls due in that
     * span.
     */
    static void idle(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Pops the next intent the activity started, so each call consumes one; null when none is
     * pending.
     */
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    static String link(Activity a) { return next(a).getDataString(); }

    static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventLogger");
        // Newest message under the EventLogger tag; fails if nothing was logged under it.
        return logs.get(logs.size() - 1).msg;
    }

    /** Makes an app of that package resolve VIEW links of the scheme. */
    void install(String pkg, String scheme) {
        // The component need not exist as a class; the shadow package manager only records it for
        // intent resolution.
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        pm.addActivityIfNotPresent(cn);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents passed to startActivity only match filters that carry CATEGORY_DEFAULT,
        // so without it the filter would never resolve.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme(scheme);
        pm.addIntentFilterForActivity(cn, f);
    }

    @Test public void promosShowAndOpenListings() {
        int[] rows = {R.id.option_compass, R.id.option_qrcode};
        int[] icons = {R.drawable.promo_compasslight, R.drawable.promo_qrcodelight};
        int[] details = {R.string.msg_promo_compass_detail, R.string.msg_promo_qrcode_detail};
        String[] apps = {"compass", "qrcodereader"}, titles = {"Compass", "QR code reader"};
        // Each pass confirms with the positive button that the row opens its listing and logs
        // click_promo_ plus the app name. It then reopens the row, because the first dialog
        // closed, and checks that the negative button dismisses it and starts nothing.
        for (int k = 0; k < 2; k++) {
            AlertDialog d = click(rows[k]);
            assertEquals(titles[k], shadowOf(d).getTitle().toString());
            assertEquals(main.getString(details[k]), shadowOf(d).getMessage().toString());
            ImageView icon = d.findViewById(android.R.id.icon);
            assertEquals(icons[k], shadowOf(icon.getDrawable()).getCreatedFromResId());
            press(d, DialogInterface.BUTTON_POSITIVE);
            assertEquals(WEB + "com.example." + apps[k] + "&referrer=Promotion", link(main));
            assertEquals("click_promo_" + apps[k], lastEvent());
            d = click(rows[k]);
            press(d, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(d.isShowing());
            assertNull(next(main));
        }
        // Once the activity is finishing the rows must not show new dialogs, so click keeps
        // returning the dialog from the loop's last pass.
        main.finish();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(last, click(R.id.option_compass));
        assertSame(last, click(R.id.option_qrcode));
    }

    @Test public void ratingFillsStarsAndAnswers() {
        AlertDialog d = click(R.id.option_rate);
        assertEquals("rating_dialog", lastEvent());
        RatingBar bar = d.findViewById(R.id.ratingBar);
        // Stars start empty and must read 5 after 700 ms of looper time, so the fill is not
        // applied at once.
        assertEquals(0f, bar.getRating(), 0);
        idle(700);
        assertEquals(5f, bar.getRating(), 0);
        press(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals(WEB + "com.bravitec.flashlight&referrer=Review", link(main));
        assertEquals("rating_yes", lastEvent());
        // A fresh dialog is opened because the first closed on its positive button.
        press(click(R.id.option_rate), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("rating_no", lastEvent());
        assertNull(next(main));
    }

    @Test public void screenLightIsWhiteBrightAndFullScreen() {
        click(R.id.option_screen);
        // Robolectric records started activities without launching them, so the row's intent is
        // handed to a separately built WhiteActivity.
        Activity white = Robolectric.buildActivity(WhiteActivity.class, next(main)).setup().get();
        Window w = white.getWindow();
        assertEquals(1f, w.getAttributes().screenBrightness, 0);
        assertTrue((w.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Zero means neither status nor navigation bars are requested visible, so the page is full
        // screen.
        assertEquals(0, w.getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        View page = ((ViewGroup) white.findViewById(android.R.id.content)).getChildAt(0);
        // Opaque white as an ARGB int.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.getBackground()).getColor());
    }

    @Test public void settingsPage() {
        click(R.id.option_settings);
        SettingsV2Activity s = Robolectric.buildActivity(SettingsV2Activity.class, next(main)).setup().get();
        ActionBar bar = s.getActionBar();
        assertEquals("Settings", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // One second of looper time lets the inline ad reach full alpha.
        idle(1000);
        InlineAdView ad = s.findViewById(R.id.inline_ad);
        assertEquals(1f, ad.adView.getAlpha(), 0);
        s.findViewById(R.id.pref_compass).performClick();
        assertEquals(WEB + "com.example.compass&referrer=Promotion", link(s));
        s.findViewById(R.id.pref_qrcode).performClick();
        assertEquals(WEB + "com.example.qrcodereader&referrer=Promotion", link(s));
        // With no app handling the channel link the click starts nothing; after install registers
        // an https handler under that package, the same click targets it by package.
        s.findViewById(R.id.pref_channel).performClick();
        assertNull(next(s));
        install("com.google.android.youtube", "https");
        s.findViewById(R.id.pref_channel).performClick();
        assertEquals("com.google.android.youtube", next(s).getPackage());
        // The home item is how up is reached from the action bar, and it must finish the page.
        shadowOf(s).clickMenuItem(android.R.id.home);
        assertTrue(s.isFinishing());
    }

    /**
     * With an extra entry on the back stack, up pops back to the starting page and keeps the
     * activity. After the graph's start id is changed to 7, the current page is no longer the
     * start. Up must then restart this activity with the graph id as its deep-link ids, and
     * finish.
     */
    @Test public void upWalksToGraphStartOrPops() {
        SettingsV2Activity s = Robolectric.buildActivity(SettingsV2Activity.class).setup().get();
        NavigationController nav = (NavigationController) s.lazyNavController.getValue();
        Destination page = nav.currentDestination();
        nav.backStack.add(new BackStackEntry(new Destination(7, "Other"), null));
        assertTrue(s.onSupportNavigateUp());
        assertFalse(s.isFinishing());
        assertSame(page, nav.currentDestination());
        nav.graph.startDestinationId = 7;
        Intent[] up = new Intent[1];
        // Returning a result from onStartActivity makes instrumentation stop the start there,
        // after the intent has been saved in up.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override public Instrumentation.ActivityResult onStartActivity(Intent i) {
                up[0] = i;
                return new Instrumentation.ActivityResult(0, null);
            }
        });
        s.onSupportNavigateUp();
        assertEquals(s.getComponentName(), up[0].getComponent());
        assertArrayEquals(new int[] {R.id.nav_graph}, up[0].getIntArrayExtra("android-support-nav:controller:deepLinkIds"));
        assertTrue(s.isFinishing());
    }

    @Test public void storeAppGetsMarketLink() {
        // When an app handles market: links, the positive rating button uses that scheme instead
        // of the WEB prefix.
        install("com.android.vending", "market");
        press(click(R.id.option_rate), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.bravitec.flashlight&referrer=Review", link(main));
    }
}
