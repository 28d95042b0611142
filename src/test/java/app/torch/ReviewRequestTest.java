/*
 * Checks the in-app review request path, which runs on counts and times held in the default shared
 * preferences. MainActivity counts starts under campaign.rating.count. Turning the torch on with
 * enough starts, and far enough from the last request, starts the Play Core review wrapper
 * activity. Only when that activity runs are review.last_requested_time stamped, the start count
 * reset and review.request_count raised. Without the store package installed, PlayCore logs that
 * it is not installed and none of these keys change. The last test calls the listener and writer
 * directly with fixed times to check the stored values and the cap at 12.
 */
package app.torch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bravitec.flashlight.App;
import com.bravitec.flashlight.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rating.ReviewHolder;
import review.ReviewDetailsData;
import taskutil.TaskHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReviewRequestTest {
    /**
     * Milliseconds per day, used for the 59- and 60-day offsets.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void restoreCheck() {
        // Reset after each test because startMain clears the flag.
        App.libraryLoadFailed = true;
    }

    /** Starts the main screen behind the check and waits for its one-second start count. */
    private MainActivity startMain() throws InterruptedException {
        App.libraryLoadFailed = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count appears after about a second of real time, so this polls up to 50 times, 100
        // ms apart (about 5 s), draining the main looper each time until the key exists.
        for (int i = 0; i < 50 && !prefs.contains("campaign.rating.count"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    private static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Registers only package info for the store package, with no activities.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    /** Turns the torch on as FlashFragment does and returns the screen the review flow started. */
    private static Intent torchOn(MainActivity main) {
        // Runs the toggle task synchronously, then drains the looper so the review flow it posts
        // can start its screen; null comes back when no review screen was started.
        new ToggleUpdater(main, true).run();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachStartCountsTowardsTheReview() throws Exception {
        startMain();
        assertEquals(2, prefs.getInt("campaign.rating.count", -1));
    }

    @Test
    public void torchOnAfterFourStartsRecordsTheReviewRequest() throws Exception {
        installStore();
        MainActivity main = startMain();
        // Setting the count after start makes the threshold met regardless of how many starts were
        // counted.
        prefs.edit().putInt("campaign.rating.count", 4).commit();
        long before = System.currentTimeMillis();
        Intent review = torchOn(main);
        long after = System.currentTimeMillis();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("confirmation_intent"));
        assertTrue(review.hasExtra("window_flags"));
        // Merely starting the review screen records nothing; the count is still 4.
        assertEquals(4, prefs.getInt("campaign.rating.count", -1));

        // Building the wrapper activity lets the flow complete; only after this are the three keys
        // written.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup();
        shadowOf(Looper.getMainLooper()).idle();
        long stamp = prefs.getLong("review.last_requested_time", -1);
        // The stamp is read from the clock during torchOn, so it must fall between the readings
        // taken just before and after it.
        assertTrue(stamp >= before && stamp <= after);
        assertEquals(0, prefs.getInt("campaign.rating.count", -1));
        assertEquals(1, prefs.getInt("review.request_count", -1));
    }

    @Test
    public void withoutStoreAppTheRequestFailsAndNothingIsRecorded() throws Exception {
        MainActivity main = startMain();
        prefs.edit().putInt("campaign.rating.count", 4).commit();
        assertNull(torchOn(main));
        assertEquals(4, prefs.getInt("campaign.rating.count", -1));
        assertFalse(prefs.contains("review.last_requested_time"));
        assertFalse(prefs.contains("review.request_count"));
        boolean logged = false;
        // Any PlayCore line mentioning not installed satisfies the check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            logged |= item.msg.contains("not installed");
        }
        assertTrue(logged);
    }

    @Test
    public void reviewNeedsFourStartsAndSixtyDaysSinceTheLastRequest() throws Exception {
        installStore();
        MainActivity main = startMain();
        prefs.edit().putInt("campaign.rating.count", 3).commit();
        // Three starts are too few for a request.
        assertNull(torchOn(main));

        long now = System.currentTimeMillis();
        // Four starts, but a request 59 days ago is too recent.
        prefs.edit().putInt("campaign.rating.count", 4).putInt("review.request_count", 1)
                .putLong("review.last_requested_time", now - 59 * DAY).commit();
        assertNull(torchOn(main));

        // Exactly 60 days back is enough, so the 60-day bound is inclusive.
        prefs.edit().putLong("review.last_requested_time", now - 60 * DAY).commit();
        assertNotNull(torchOn(main));
    }

    @Test
    public void noOpReviewIsRecordedAndRequestCountStopsAtTwelve() {
        ReviewDetailsData noOp = new ReviewDetailsData(true, null);
        prefs.edit().putInt("campaign.rating.count", 5).commit();
        // The listener gets an already completed task and no activity; it must store 123 as given,
        // zero the start count and raise the request count from 11 to 12.
        new ReviewFlowListener(new ReviewHolder(), null, prefs, 123L, 11)
                .onComplete(TaskHelpers.completed(noOp));
        assertEquals(123L, prefs.getLong("review.last_requested_time", -1));
        assertEquals(0, prefs.getInt("campaign.rating.count", -1));
        assertEquals(12, prefs.getInt("review.request_count", -1));

        // At 12 the writer still stamps the time but leaves the count at 12, so 12 is the cap.
        prefs.edit().putInt("review.request_count", 12).commit();
        new ReviewPrefsWriter(prefs, 456L, 12).onComplete(TaskHelpers.completed(null));
        assertEquals(456L, prefs.getLong("review.last_requested_time", -1));
        assertEquals(12, prefs.getInt("review.request_count", -1));
    }
}
