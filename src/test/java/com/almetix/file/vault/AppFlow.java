package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.PinActivity;
import com.almetix.file.vault.activity.SplashActivity;
import com.almetix.file.vault.activity.SplashDefaultActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.Constants;
import com.almetix.file.vault.ui.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Drives the app as a user does: from the launcher, through the screens it starts. */
public final class AppFlow {

    private AppFlow() {
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The app's process-wide state as on a new start (Robolectric keeps statics between tests). */
    public static void freshStart() {
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
        com.almetix.file.vault.multipleimageselect.Constants.isGridlayout = false;
        Constants.isImageSelection = false;
    }

    /** A later start: language chosen, permissions done, the PIN and e-mail stored. */
    public static void registered(String pin, String email) {
        freshStart();
        Context c = context();
        PreferenceHelper.setBooleanValue(c, PreferenceHelper.FIRST_TIME, false);
        PreferenceHelper.setBooleanValue(c, PreferenceHelper.LANGUAGE_CHECK, true);
        PreferenceHelper.setStringValue(c, PreferenceHelper.LANGUAGE_CODE, "en");
        PreferenceHelper.setIntValue(c, PreferenceHelper.PERMISSION_SCREEN_SHOW, 2);
        DatabaseHelper.getInstance(c).insertUser(pin, "questionValue", email);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that {@code from} started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Presses the keypad's digits as PinActivity and ConfirmPinActivity read them (on touch down). */
    public static void typePin(Activity pinScreen, String digits) {
        for (char d : digits.toCharArray()) {
            int id = pinScreen.getResources().getIdentifier("tv_" + d, "id", pinScreen.getPackageName());
            View key = pinScreen.findViewById(id);
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
            key.dispatchTouchEvent(down);
            down.recycle();
        }
        idle(10);
    }

    /** Launcher, splash, PIN screen: returns the PIN screen of a registered user. */
    public static PinActivity launchToPin() {
        SplashDefaultActivity launcher = Robolectric.buildActivity(SplashDefaultActivity.class).setup().get();
        SplashActivity splash = next(launcher, SplashActivity.class);
        idle(4000);
        return next(splash, PinActivity.class);
    }

    /** Launcher to the Dashboard of a registered user, through the right PIN. */
    public static DashboardActivity unlockToDashboard(String pin) {
        PinActivity pinScreen = launchToPin();
        typePin(pinScreen, pin);
        DashboardActivity dashboard = next(pinScreen, DashboardActivity.class);
        idle(1000);
        return dashboard;
    }
}
