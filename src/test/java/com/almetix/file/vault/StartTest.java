/*
 * Checks the first-run path: the launcher screen forwards to the splash screen, which shows its
 * get-started panel, and tapping the get-started button leads to language selection.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.almetix.file.vault.activity.LanguageSelectActivity;
import com.almetix.file.vault.activity.SplashActivity;
import com.almetix.file.vault.activity.SplashDefaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsGetStartedThenLanguageChoice() {
        // setup() takes the activity through create, start and resume, so the launcher has already
        // asked for its successor; getNextStartedActivity reads that recorded intent without
        // launching anything.
        SplashDefaultActivity launcher = Robolectric.buildActivity(SplashDefaultActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // The splash screen is built from the very intent the launcher sent, so any extras it
        // carried reach the splash screen's onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.llGetStarted).getVisibility());

        splash.findViewById(R.id.btnGetStarted).performClick();
        // The main looper is advanced two seconds so that a start the click posts with a delay of
        // up to that long has run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LanguageSelectActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
