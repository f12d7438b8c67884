package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.FullScreenViewActivity;
import com.almetix.file.vault.activity.PinActivity;
import com.almetix.file.vault.activity.SplashActivity;
import com.almetix.file.vault.activity.SplashDefaultActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.Constants;
import com.almetix.file.vault.ui.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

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
        // A new process: the host starts the manifest's providers (lifecycle-process among them)
        // and the process lifecycle counts its activities from none.
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        LifecycleRegistry registry = (LifecycleRegistry) process.getLifecycle();
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            registry.setCurrentState(Lifecycle.State.CREATED);
        }
        // Robolectric keeps this singleton between tests: only the observer this test's application added
        // (the last one) belongs to the new process.
        List<LifecycleObserver> earlier = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> e : (Iterable<Map.Entry<LifecycleObserver, ?>>) ReflectionHelpers.getField(registry, "mObserverMap")) {
            earlier.add(e.getKey());
        }
        for (int i = 0; i < earlier.size() - 1; i++) registry.removeObserver(earlier.get(i));
        Context c = context();
        try {
            for (ProviderInfo provider : c.getPackageManager().getPackageInfo(c.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                c.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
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

    /** The activity that {@code from} started last, created and resumed; {@code from}, if it finished, destroyed. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        applyNightMode();
        T next = started(Robolectric.buildActivity(expected, intent).setup());
        if (from.isFinishing() && screens.containsKey(from)) screens.remove(from).pause().stop().destroy();
        return next;
    }

    /** The host gives the screens it starts the night mode the app asked UiModeManager for. */
    private static void applyNightMode() {
        int mode = shadowOf(context().getSystemService(UiModeManager.class)).getApplicationNightMode();
        if (mode == UiModeManager.MODE_NIGHT_YES) RuntimeEnvironment.setQualifiers("+night");
        if (mode == UiModeManager.MODE_NIGHT_NO) RuntimeEnvironment.setQualifiers("+notnight");
    }

    private static final Map<Activity, ActivityController<?>> screens = new WeakHashMap<>();

    private static <T extends Activity> T started(ActivityController<T> screen) {
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** The controller of a screen this flow started, to move it through its lifecycle as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> screen(T started) {
        return (ActivityController<T>) screens.get(started);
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

    /** Launcher to the splash screen. */
    public static SplashActivity launchToSplash() {
        applyNightMode();
        // The launcher finishes in onCreate: the host destroys it without starting it.
        ActivityController<SplashDefaultActivity> launcher = Robolectric.buildActivity(SplashDefaultActivity.class).create();
        SplashActivity splash = next(launcher.get(), SplashActivity.class);
        launcher.destroy();
        return splash;
    }

    /** Launcher, splash, PIN screen: returns the PIN screen of a registered user. */
    public static PinActivity launchToPin() {
        SplashActivity splash = launchToSplash();
        idle(4000);
        return next(splash, PinActivity.class);
    }

    /** The full-screen viewer's "more" menu, "Edit name", {@code name} typed and confirmed. */
    public static void renameInViewer(FullScreenViewActivity viewer, String name) {
        viewer.findViewById(R.id.llMore).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(null, 0, 0);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etFileName)).setText(name);
        rename.findViewById(R.id.button_positive).performClick();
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
