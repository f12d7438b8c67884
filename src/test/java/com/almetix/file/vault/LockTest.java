/*
 * Drives the lock screens end to end under Robolectric, starting each test from a user registered
 * before it with PIN 1234 and a recovery email. Each test launches or builds screens, taps through
 * them, then checks which activity starts next, the toast shown, or what the database and
 * preferences hold. The tests cover the fingerprint switch, a wrong PIN followed by recovery
 * through the registered email, the re-lock when the dashboard returns from the background, and
 * the back key on the change-PIN screen. The state they share is the app's preferences, its
 * database and a static dialog flag, which one test resets in a finally block.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;

import com.almetix.file.vault.activity.*;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Recovery email registered before each test; the recovery test must type exactly this value
     * to get past the email check.
     */
    private static final String MAIL = "me@example.com";
    /**
     * Application context, used to set preferences and reach system services before any activity
     * exists.
     */
    private final Context c = AppFlow.context();

    @Before
    public void registered() {
        // Runs before every test, so each one starts with PIN 1234 and this email on file.
        AppFlow.registered("1234", MAIL);
    }

    @Test
    public void fingerprintLabelStaysHiddenWhenTurnedOff() {
        // With the switch off, the label must be GONE even though no sensor is configured here.
        PreferenceHelper.setBooleanValue(c, "isFingerprint", false);
        assertEquals(View.GONE, AppFlow.launchToPin().findViewById(R.id.tv_fingerprint).getVisibility());
    }

    @Test
    public void fingerprintUnlocksWhenEnabled() {
        PreferenceHelper.setBooleanValue(c, "isFingerprint", true);
        // The feature, the detected hardware and one enrolled print are all set before launch so
        // the label can become visible.
        shadowOf(c.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(c.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        PinActivity pin = AppFlow.launchToPin();
        assertEquals(View.VISIBLE, pin.findViewById(R.id.tv_fingerprint).getVisibility());
        // The success callback stands for a matched finger; the idle lets the posted handling run
        // before the next started activity is read.
        sensor.authenticationSucceeds();
        AppFlow.idle(100);
        AppFlow.next(pin, DashboardActivity.class);
    }

    @Test
    public void wrongPinWarnsThenForgottenPinIsReplacedAfterTheRecoveryEmail() {
        PinActivity pin = AppFlow.launchToPin();
        // A wrong PIN must start nothing, show the wrong-password toast and reveal the forgot
        // link.
        AppFlow.typePin(pin, "0000");
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertEquals(c.getString(R.string.wrong_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pin.findViewById(R.id.tvForgotPassword).getVisibility());
        pin.findViewById(R.id.tvForgotPassword).performClick();
        SetEmailActivity email = AppFlow.next(pin, SetEmailActivity.class);
        // Reading that intent consumes it, so the later reads see only what the Next button
        // starts.
        shadowOf(email).getNextStartedActivity(); // the account chooser, left unanswered
        EditText field = email.findViewById(R.id.et_email);
        // A different address is rejected and starts nothing.
        field.setText("other@example.com");
        email.findViewById(R.id.btnNext).performClick();
        assertNull(shadowOf(email).getNextStartedActivity());
        field.setText(MAIL);
        email.findViewById(R.id.btnNext).performClick();

        // The matching email reopens the PIN screen to set a new PIN, which is then typed again on
        // the confirm screen before the dashboard opens.
        PinActivity newPin = AppFlow.next(email, PinActivity.class);
        AppFlow.typePin(newPin, "5678");
        ConfirmPinActivity confirm = AppFlow.next(newPin, ConfirmPinActivity.class);
        AppFlow.typePin(confirm, "5678");
        AppFlow.next(confirm, DashboardActivity.class);
        // User row 1 now holds the new PIN, while its recovery email is unchanged.
        assertEquals("5678", DatabaseHelper.getInstance(c).getUser(1).getPwd());
        assertEquals(MAIL, DatabaseHelper.getInstance(c).getUser(1).getAnswer());
    }

    @Test
    public void returnFromBackgroundAsksPinAgainUnlessAppDialogWasOpen() {
        // The launch chain is walked by hand, each screen built from the intent the previous one
        // started, so extras pass along as in a real launch.
        ActivityController<SplashDefaultActivity> launcher = Robolectric.buildActivity(SplashDefaultActivity.class).setup();
        ActivityController<SplashActivity> splash = open(launcher.get(), SplashActivity.class);
        // The splash moves on after a timer; idling 4 seconds lets it start the PIN screen.
        AppFlow.idle(4000);
        ActivityController<PinActivity> pin = open(splash.get(), PinActivity.class);
        AppFlow.typePin(pin.get(), "1234");
        ActivityController<DashboardActivity> dashboard = open(pin.get(), DashboardActivity.class);
        // Tearing down the earlier screens leaves the dashboard as the only live activity before
        // it goes to the background.
        for (ActivityController<?> finished : new ActivityController<?>[]{launcher, splash, pin}) {
            finished.pause().stop().destroy();
        }

        // Stop, restart and resume imitate leaving and returning to the app; the dashboard must
        // start the PIN screen with isFromBack set.
        dashboard.pause().stop().restart().resume();
        Intent lock = shadowOf(dashboard.get()).getNextStartedActivity();
        assertTrue(lock.getBooleanExtra("isFromBack", false));
        ActivityController<PinActivity> relock = Robolectric.buildActivity(PinActivity.class, lock).setup();
        AppFlow.typePin(relock.get(), "1234");
        // In that mode the right PIN just finishes the lock screen and starts nothing, uncovering
        // the dashboard beneath.
        assertTrue(relock.get().isFinishing());
        assertNull(shadowOf(relock.get()).getNextStartedActivity());
        relock.pause().stop().destroy();

        // With the app's own dialog marked open, the same return must not start the lock screen;
        // the finally resets the static flag for later tests.
        AppOpenManagers.isDialogOpen = true;
        try {
            dashboard.pause().stop().restart().resume();
            assertNull(shadowOf(dashboard.get()).getNextStartedActivity());
        } finally {
            AppOpenManagers.isDialogOpen = false;
        }
    }

    @Test
    public void backFromChangePinReturnsToSettingsOnce() {
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.iv_home).performClick();
        SettingActivity settings = AppFlow.next(dashboard, SettingActivity.class);
        settings.findViewById(R.id.lin_pinchange).performClick();
        PinActivity pin = AppFlow.next(settings, PinActivity.class);
        pin.onBackPressed();
        // Back must start settings exactly once; the second read proves there is no second start.
        assertEquals(SettingActivity.class.getName(), shadowOf(pin).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(pin).getNextStartedActivity());
        // FIRST_BACK is read with a true default, so it must be true or unset afterwards.
        assertTrue(PreferenceHelper.getBooleanValue(c, PreferenceHelper.FIRST_BACK, true));
    }

    /**
     * Asserts the next activity started by from has the expected class, then builds and sets up
     * that activity from the same intent so its extras carry over.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
