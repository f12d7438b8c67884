/*
 * Checks the settings screen reached from the dashboard's home icon, and the location switch
 * screen. Before each test a user with PIN 1234 is registered, the dashboard unlocked and settings
 * opened, with both activities kept in fields; tap clicks a row and returns what settings started
 * next. Each test follows a choice to where it takes effect: stored switch keys, the chosen
 * language on later splash, PIN and dashboard screens, dashboard colours in dark mode, the stored
 * PIN and email, device admin state, and the outside links.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.UiModeManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.ConfirmPinActivity;
import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.LanguageSelectActivity;
import com.almetix.file.vault.activity.MonesDataActivity;
import com.almetix.file.vault.activity.PinActivity;
import com.almetix.file.vault.activity.SettingActivity;
import com.almetix.file.vault.activity.SplashActivity;
import com.almetix.file.vault.billing.SubscriptionActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.MyDeviceAdminReceiver;
import com.almetix.file.vault.ui.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

/** The settings screen opened from the Dashboard, and the location switch screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private DashboardActivity dashboard;
    private SettingActivity settings;

    @Before
    public void openSettings() {
        AppFlow.registered("1234", "me@example.com");
        dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.iv_home).performClick();
        settings = AppFlow.next(dashboard, SettingActivity.class);
    }

    /**
     * Returns null when the row starts nothing, as with the switch rows.
     */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachSwitchStoresTheKeyOtherScreensRead() {
        // Parallel arrays: the row, its preference key and the value the key holds at the start.
        int[] rows = {R.id.lin_dark_mode, R.id.lin_fprint, R.id.lin_vibrator, R.id.lin_break_alerts};
        String[] keys = {"DARKMODE", "isFingerprint", "VIBRATOR", "Intruder_selfie"};
        boolean[] shown = {true, false, true, true};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            // Each read passes the opposite of the expected value as its default, so only a stored
            // value can pass; two taps flip the key and flip it back.
            assertEquals(keys[i], !shown[i], PreferenceHelper.getBooleanValue(settings, keys[i], shown[i]));
            tap(rows[i]);
            assertEquals(keys[i], shown[i], PreferenceHelper.getBooleanValue(settings, keys[i], !shown[i]));
        }
        // One more tap turns dark mode off, which must set the app's night mode to no.
        tap(R.id.lin_dark_mode);
        UiModeManager uiModeManager = (UiModeManager) settings.getSystemService(Context.UI_MODE_SERVICE);
        assertEquals(UiModeManager.MODE_NIGHT_NO, shadowOf(uiModeManager).getApplicationNightMode());
    }

    /** The text of {@code view} is {@code string} in {@code language}, not in English. */
    private static void assertShownIn(String language, int string, Activity screen, int view) {
        // Resolves the string in the given language and in English from copies of the screen's
        // configuration; they must differ so an untranslated string cannot pass, and the view must
        // show the translated one.
        Configuration config = new Configuration(screen.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        String expected = screen.createConfigurationContext(config).getString(string);
        config.setLocale(Locale.ENGLISH);
        assertNotEquals(screen.createConfigurationContext(config).getString(string), expected);
        assertEquals(expected, ((TextView) screen.findViewById(view)).getText().toString());
    }

    @Test
    public void chosenLanguageRedrawsAndShowsOnSplashPinAndDashboard() {
        String[] codes = {"fr", "ja"};
        // Rows 3 and 11 of the language list must store fr and ja.
        int[] rows = {3, 11};
        for (int i = 0; i < codes.length; i++) {
            Intent request = tap(R.id.lin_change_lang);
            assertTrue(request.getBooleanExtra("isFromSetting", false));
            LanguageSelectActivity languages = Robolectric.buildActivity(LanguageSelectActivity.class, request).setup().get();
            RecyclerView list = languages.findViewById(R.id.listLanguages);
            // Measuring and laying the list out 3000 pixels tall by hand binds enough holders for
            // row 11 to exist.
            list.measure(0, 0);
            list.layout(0, 0, 480, 3000);
            list.findViewHolderForAdapterPosition(rows[i]).itemView.performClick();
            languages.findViewById(R.id.ivDone).performClick();
            assertEquals(codes[i], PreferenceHelper.getStringValue(settings, PreferenceHelper.LANGUAGE_CODE, ""));
            DashboardActivity before = DashboardActivity.activity;
            // Handing the language screen's result to settings must recreate the dashboard, seen
            // as a new static instance.
            shadowOf(settings).receiveResult(request, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
            AppFlow.idle(100);
            assertNotSame(before, DashboardActivity.activity);

            SplashActivity splash = AppFlow.launchToSplash();
            assertShownIn(codes[i], R.string.text_secure, splash, R.id.tvSecure);
            // The splash moves on after a timer; 4 seconds of idling lets it start the PIN screen.
            AppFlow.idle(4000);
            PinActivity pin = AppFlow.next(splash, PinActivity.class);
            assertShownIn(codes[i], R.string.enter_pin, pin, R.id.tv_pinhint2);
            AppFlow.typePin(pin, "1234");
            assertShownIn(codes[i], R.string.text_video, AppFlow.next(pin, DashboardActivity.class), R.id.tvVideos);
        }
    }

    /** Dark mode off, then on again in settings: the next Dashboard has a dark background and light text. */
    @Test
    public void darkModeTurnedOnDarkensTheDashboard() {
        // Dark mode starts on, so the first tap turns it off and the second on again; each time a
        // fresh dashboard must have background luminance below 0.2 and text luminance above 0.6
        // only when dark.
        for (boolean dark : new boolean[]{false, true}) {
            tap(R.id.lin_dark_mode);
            assertEquals(dark, PreferenceHelper.getBooleanValue(settings, "DARKMODE", !dark));
            DashboardActivity home = AppFlow.unlockToDashboard("1234");
            int background = ((ColorDrawable) home.findViewById(R.id.drawerLayout).getBackground()).getColor();
            int text = ((TextView) home.findViewById(R.id.tvPhotos)).getCurrentTextColor();
            assertEquals(dark, Color.luminance(background) < 0.2f);
            assertEquals(dark, Color.luminance(text) > 0.6f);
        }
    }

    @Test
    public void pinChangeNeedsTheOldPinThenTheNewOneTwice() {
        settings.findViewById(R.id.lin_pinchange).performClick();
        PinActivity oldPin = AppFlow.next(settings, PinActivity.class);
        // The current PIN is asked first; a wrong one toasts and starts nothing.
        AppFlow.typePin(oldPin, "9999");
        assertEquals(settings.getString(R.string.wrong_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(oldPin).getNextStartedActivity());
        AppFlow.typePin(oldPin, "1234");
        PinActivity newPin = AppFlow.next(oldPin, PinActivity.class);
        AppFlow.typePin(newPin, "5678");
        ConfirmPinActivity confirm = AppFlow.next(newPin, ConfirmPinActivity.class);
        AppFlow.typePin(confirm, "5678");
        // After confirming, the flow returns to settings, not the dashboard, and user row 1 holds
        // the new PIN.
        AppFlow.next(confirm, SettingActivity.class);
        assertEquals("5678", DatabaseHelper.getInstance(settings).getUser(1L).getPwd());
    }

    @Test
    public void rowsOpenWhatTheirTextsSay() {
        // The email row starts an account picker; the returned account name must replace both the
        // stored email and the shown text.
        Intent picker = tap(R.id.lin_emailVerification);
        Intent account = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "new@example.com");
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, account);
        assertEquals("new@example.com", DatabaseHelper.getInstance(settings).getUser(1L).getAnswer());
        assertEquals("new@example.com", ((TextView) settings.findViewById(R.id.customTxt_email)).getText().toString());

        // The anti-lost row asks to add the app's device admin while it is inactive; once active,
        // a tap removes it.
        ComponentName admin = new ComponentName(settings, MyDeviceAdminReceiver.class);
        Intent addAdmin = tap(R.id.lin_antilost);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, addAdmin.getAction());
        assertEquals(admin, addAdmin.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        DevicePolicyManager dpm = (DevicePolicyManager) settings.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);
        tap(R.id.lin_antilost);
        assertFalse(dpm.isAdminActive(admin));

        assertEquals(settings.getString(R.string.privacy_policy), tap(R.id.lin_policy).getDataString());
        // Support wraps a mailto intent in a chooser, rate us opens a market details link, and
        // premium opens the subscription screen.
        assertEquals("mailto", ((Intent) tap(R.id.lin_support).getParcelableExtra(Intent.EXTRA_INTENT)).getScheme());
        assertTrue(tap(R.id.llRateUs).getDataString().startsWith("market://details"));
        assertEquals(SubscriptionActivity.class.getName(), tap(R.id.loutPremium).getComponent().getClassName());
    }

    /** Nothing in the app starts this screen; it is opened directly. */
    @Test
    public void locationSwitchTurnsOnWithThePermissionAndOffAfterTwoConfirmations() {
        MonesDataActivity screen = Robolectric.buildActivity(MonesDataActivity.class).setup().get();
        // Turning the switch on requests fine location with code 5001; after the grant the result
        // callback is invoked directly.
        screen.findViewById(R.id.swiLocation).performClick();
        assertEquals(5001, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(5001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertTrue(PreferenceHelper.getBooleanValue(screen, "IS_SECURE_FOLDER_MONEDATA_KEY", false));
        // Turning it off asks for confirmation twice: the flag stays on after the first proceed
        // and clears only after the second.
        screen.findViewById(R.id.swiLocation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txProceed).performClick();
        assertTrue(PreferenceHelper.getBooleanValue(screen, "IS_SECURE_FOLDER_MONEDATA_KEY", false));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.txProceed).performClick();
        assertFalse(PreferenceHelper.getBooleanValue(screen, "IS_SECURE_FOLDER_MONEDATA_KEY", true));
    }
}
