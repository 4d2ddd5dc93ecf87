/*
 * Static helpers the activity tests share in place of a real device. They advance the main looper
 * while real threads run, take started intents off the shadow activity's queue, mark networks
 * disconnected, click dialog buttons and lay out a RecyclerView so its holders exist. Each assert
 * helper consumes one started intent, so callers must check intents in the order they were
 * started.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests do in the host's place: run the main thread, follow started activities. */
final class Host {
    private Host() {
    }

    /** Runs the main thread for the given time, letting background work reach it. */
    static void idle(long millis) throws InterruptedException {
        // Works in 20 ms steps and rounds up: 100 gives 5 steps, 30 gives 2 steps (40 ms), and 0
        // gives none.
        for (long waited = 0; waited < millis; waited += 20) {
            // Moves the looper's clock so that delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads time to post their results before the next
            // idle runs them.
            Thread.sleep(20);
        }
    }

    static Intent assertStarted(Class<? extends Activity> expected, Activity from) {
        // Removes the intent from the queue, so a second call returns the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        // Compares the component's class name, so only an explicit intent passes.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertOpensStore(String packageName, Activity from) {
        // There is no null check here, so a missing intent fails with a NullPointerException
        // rather than an assertion message.
        Intent store = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + packageName, store.getDataString());
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            // Marks every network the service reports as disconnected.
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Clicks a dialog button; the dialog hands the click on through the main thread. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button's listener is delivered through a main-thread message, so the looper must
        // idle before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The holder at a position, laid out first so that it exists. */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A scroll only records a pending position. Measuring at the current size with EXACTLY and
        // then laying out actually binds the holder; without this, the lookup returns null for
        // positions not yet laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    static void joinIfRunning(Thread thread) throws InterruptedException {
        // Null means no thread was there to wait for.
        if (thread != null) {
            thread.join();
        }
    }
}
