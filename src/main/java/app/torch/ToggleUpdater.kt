/*
 * Applies an on/off state to MainActivity when run: it stores the state, sets or clears the
 * keep-screen-on flag, animates the primary and secondary colors between their on and off values,
 * and shows the toggle icon for the state. Each color animation starts from the color that a
 * still-running animation had reached, so quick toggles carry on from the shown color. Icons are
 * drawn once per state and cached in the activity. When switching on, a preference-gated in-app
 * review request is made, and the resulting task is passed to ReviewFlowListener with the request
 * time and the prior request count.
 */
package app.torch

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import com.bravitec.flashlight.MainActivity
import com.bravitec.flashlight.R
import com.google.android.gms.common.api.Status
import com.google.android.play.core.review.ReviewException
import java.util.Locale

/**
 * Holds the activity whose state, animators and icon cache are replaced on each run, and the state
 * to apply.
 */
class ToggleUpdater(
    val activity: MainActivity,
    val enabled: Boolean,
) : Runnable {
    override fun run() {
        activity.isOn = enabled
        if (enabled) {
            activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            )
        } else {
            activity.window.clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            )
        }
        // i indexes toggleIcons, 1 for on and 0 for off; it is read after the assignment above, so
        // it always matches enabled.
        val i = if (activity.isOn) 1 else 0
        // These are local start and end colors; the start value may be replaced below by a running
        // animator's current value.
        var secondaryOn = MainActivity.secondaryColorOn
        var secondaryOff = MainActivity.secondaryColorOff
        var primaryOn = MainActivity.primaryColorOn
        var primaryOff = MainActivity.primaryColorOff
        if (i != 0) {
            // start from the current color of an animation still running
            activity.primaryColorAnimator?.run {
                if (isRunning) {
                    // Example: if an off animation is halfway, the new on animation starts from
                    // that mid color instead of primaryOff.
                    primaryOff = (animatedValue as Int)
                    cancel()
                }
            }
            // Switching on uses 200 ms for both colors; this path passes listener modes 2 and 3,
            // and the off path passes 0 and 1.
            activity.primaryColorAnimator = ValueAnimator.ofInt(primaryOff, primaryOn)?.apply {
                duration = 200
                setEvaluator(ArgbEvaluator())
                interpolator = DecelerateInterpolator()
                addUpdateListener(
                    ColorAnimationListener(
                        activity,
                        2,
                    ),
                )
                start()
            }
            activity.secondaryColorAnimator?.run {
                if (isRunning) {
                    secondaryOff = (animatedValue as Int)
                    cancel()
                }
            }
            // Unlike the primary animator, this one is not started inside the branch; it is
            // started once after both paths.
            activity.secondaryColorAnimator = ValueAnimator.ofInt(secondaryOff, secondaryOn)?.apply {
                duration = 200
                setEvaluator(ArgbEvaluator())
                interpolator = DecelerateInterpolator()
                addUpdateListener(
                    ColorAnimationListener(
                        activity,
                        3,
                    ),
                )
            }
        } else {
            // start from the current color of an animation still running
            activity.primaryColorAnimator?.run {
                if (isRunning) {
                    primaryOn = (animatedValue as Int)
                    cancel()
                }
            }
            // Switching off fades the primary color over 300 ms and the secondary over 1500 ms, so
            // the secondary color settles last.
            activity.primaryColorAnimator = ValueAnimator.ofInt(primaryOn, primaryOff)?.apply {
                duration = 300
                setEvaluator(ArgbEvaluator())
                interpolator = DecelerateInterpolator()
                addUpdateListener(
                    ColorAnimationListener(
                        activity,
                        0,
                    ),
                )
                start()
            }
            activity.secondaryColorAnimator?.run {
                if (isRunning) {
                    secondaryOn = (animatedValue as Int)
                    cancel()
                }
            }
            activity.secondaryColorAnimator = ValueAnimator.ofInt(secondaryOn, secondaryOff)?.apply {
                duration = 1500
                setEvaluator(ArgbEvaluator())
                interpolator = DecelerateInterpolator()
                addUpdateListener(
                    ColorAnimationListener(
                        activity,
                        1,
                    ),
                )
            }
        }
        // Both branches assign secondaryColorAnimator just above, so this starts the new secondary
        // animation for either state.
        activity.secondaryColorAnimator!!.start()

        // draw the icon for this state once and cache it
        if (activity.toggleIcons[i] == null) {
            val resources = activity.resources
            // The icon bitmap is a square whose side is the emoji_size dimension, truncated to
            // whole pixels.
            val w = resources.getDimension(R.dimen.emoji_size).toInt()
            val bitmap =
                Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888)
            // ToggleIcon.draw gets true for the on state and paints into the bitmap through this
            // canvas.
            ToggleIcon.draw(
                Canvas(bitmap),
                i != 0,
            )
            activity.toggleIcons[i] =
                BitmapDrawable(resources, bitmap)
        }
        activity.toggleButton.setImageDrawable(
            activity.toggleIcons[i],
        )

        // ask for an in-app review once the campaign rating count reaches 4:
        // on the first request, then no more than once every 60 days
        if (enabled) {
            // This opens the default shared preferences file by name, in private mode.
            val sharedPrefs =
                activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
            // A missing count defaults to 1, so no review is requested until a stored count of 4
            // or more exists.
            if (sharedPrefs.getInt("campaign.rating.count", 1) >= 4) {
                val requestCount = sharedPrefs.getInt("review.request_count", 0)
                val now = System.currentTimeMillis()
                // A missing last-request time defaults to now, which makes ticks 0, so only
                // requestCount <= 0 can pass the check below.
                val lastRequested =
                    sharedPrefs.getLong("review.last_requested_time", now)
                val ticks = now - lastRequested
                // 60*24*60*60 is 5,184,000 as an Int, and multiplying by 1000L then gives a Long,
                // 5,184,000,000 ms, with no Int overflow.
                val sixtyDays = 60 * 24 * 60 * 60 * 1000L
                // Example: with requestCount 2 and a last request 30 days ago, ticks is below
                // sixtyDays, so nothing is requested.
                if (requestCount <= 0 || ticks >= sixtyDays) {
                    // Falls back to the activity itself when applicationContext is null.
                    val context = activity.applicationContext
                        ?: activity
                    val manager = y3.f(context)
                    // The holder keeps the manager together with a main-looper Handler and is
                    // handed to ReviewFlowListener below.
                    val managerHolder = rating.ReviewHolder()
                        .apply {
                            handler = Handler(Looper.getMainLooper())
                            this.manager = manager
                        }
                    // request the review flow; fails at once when the Play Store is unavailable
                    val reviewManager = managerHolder.manager
                    val logger = y3.f.c
                    logger.d("requestInAppReview (%s)", reviewManager.b)
                    val connection = reviewManager.a
                    val reviewFlow: tasks.ReviewTask
                    // When reviewManager.a is null, an error is logged and a task already failed
                    // with code -1 is built, instead of posting a request.
                    if (connection == null) {
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e(
                                "PlayCore",
                                C0.a_2.f(
                                    logger.b,
                                    "Play Store app is either not installed or not the official version",
                                ),
                            )
                        }
                        // The message adds the name and a reference link for code -1 only when
                        // errorNames holds that key; otherwise only the code appears.
                        val errorNames = A3.a_2.a
                        val message = String.format(
                            Locale.getDefault(),
                            "Review Error(%d): %s",
                            -1,
                            if (!errorNames.containsKey(-1)) {
                                ""
                            } else {
                                (errorNames[-1] as String?) +
                                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                                    (A3.a_2.b[-1] as String?) + ")"
                            },
                        )
                        // The failure is set on the task as its exception, so the listener below
                        // is still attached and can receive it.
                        val exception = ReviewException(Status(-1, message, null, null))
                        reviewFlow = tasks.ReviewTask()
                        reviewFlow.setException(exception)
                    } else {
                        // Otherwise the request is posted on the handler returned by
                        // connection.a(), and completion's task is the one to be finished.
                        val completion = tasks.ReviewCompleter()
                        val callback = y3.d_2(reviewManager, completion, completion)
                        connection.a().post(z3.g_2(connection, completion, completion, callback))
                        reviewFlow = completion.task
                    }
                    // The listener gets the holder, the prefs, this request time and the prior
                    // requestCount, and runs once reviewFlow completes.
                    reviewFlow.addOnCompleteListener(
                        ReviewFlowListener(
                            managerHolder,
                            activity,
                            sharedPrefs,
                            now,
                            requestCount,
                        ),
                    )
                }
            }
        }
    }
}
