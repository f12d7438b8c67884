/*
 * Robolectric tests of the Dashboard, unlocked before each test by registering PIN 1234 and
 * entering it. They tap the tiles and check the intents started, and use the rating dialog that
 * Back opens, following either the store or the mail intent. One checks that backgrounding and
 * returning reach the process-wide app-open observer. The only_first_time_rate preference decides
 * whether Back shows the rating dialog or the exit confirmation.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.activity.IntruderActivity;
import com.almetix.file.vault.activity.SettingActivity;
import com.almetix.file.vault.billing.SubscriptionActivity;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The Dashboard's tiles, the rating dialog on Back and the exit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DashboardActivity dashboard;

    @Before
    public void unlock() {
        AppFlow.registered("1234", "me@example.com");
        dashboard = AppFlow.unlockToDashboard("1234");
    }

    /**
     * Returns the intent the tap started and takes it off the queue, so each tap is checked on its
     * own.
     */
    private Intent tap(int id) {
        dashboard.findViewById(id).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreensAndFirstStartSeedsShortcuts() {
        // Tiles and Type extras are paired by index, so both arrays must keep the same order.
        int[] tiles = {R.id.clPhotos, R.id.clVideos, R.id.clAudio, R.id.clAllFiles, R.id.clCamera};
        String[] types = {"Photos", "Videos", "Audio", "Files", "Camera"};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(tiles[i]);
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("Type"));
        }
        assertEquals(IntruderActivity.class.getName(), tap(R.id.clIntruderSelfie).getComponent().getClassName());
        Intent premium = tap(R.id.btnPremium);
        assertEquals(SubscriptionActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra(PreferenceHelper.IS_CLICK_HOME, false));
        assertEquals(SettingActivity.class.getName(), tap(R.id.iv_home).getComponent().getClassName());
        // The first Dashboard start clears isFirstTime and stores the seeded shortcuts in the
        // app_data preference.
        assertFalse(PreferenceHelper.getBooleanValue(dashboard, PreferenceHelper.isFirstTime, true));
        String shortcuts = dashboard.getSharedPreferences("vault_preferences", 0).getString("app_data", "");
        assertTrue(shortcuts, shortcuts.contains("Just dial"));
    }

    /** Back, the stars (the dialog opens at five), then "Rate now". */
    private AlertDialog rateWith(float stars) {
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((BaseRatingBar) dialog.findViewById(R.id.rotationratingbar_main)).setRating(stars);
        dialog.findViewById(R.id.btn_rate_now).performClick();
        // Rate now closes the dialog and records that a rating was given, which changes what the
        // next Back does.
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceHelper.getBooleanValue(dashboard, "only_first_time_rate", false));
        return dialog;
    }

    @Test
    public void backAsksForARatingHighOpensTheStoreLowMailsFeedback() {
        rateWith(5);
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        // Five stars open the store page for the app's own package.
        assertEquals("market://details?id=" + dashboard.getPackageName(), store.getDataString());

        // Clearing the flag makes the next Back show the rating dialog again.
        PreferenceHelper.setBooleanValue(dashboard, "only_first_time_rate", false);
        rateWith(2);
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Two stars send feedback by mail through a chooser, with the rating written as a float
        // (2.0); the Dashboard stays open.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(Uri.decode(mail.getData().toString()).contains("Rating :2.0"));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void aCancelledLowRatingLeavesTheNextDialogAtFiveStars() {
        dashboard.onBackPressed();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        ((BaseRatingBar) first.findViewById(R.id.rotationratingbar_main)).setRating(2);
        // Cancelling must not keep the two stars: the next dialog, rated as opened, counts as high
        // and opens the store.
        first.cancel();
        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_now).performClick();
        assertEquals("market://details?id=" + dashboard.getPackageName(),
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void backgroundAndBackReachTheAppOpenObserver() {
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        ActivityController<DashboardActivity> screen = AppFlow.screen(dashboard);
        // Stopping the only started screen, then idling past ProcessLifecycleOwner's delay, drops
        // the process to CREATED.
        screen.pause().stop();
        AppFlow.idle(1000);
        assertEquals(Lifecycle.State.CREATED, process.getCurrentState());
        // Clearing the log means only entries from the return to the foreground can match.
        ShadowLog.clear();
        screen.start().resume();
        assertTrue(process.getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertTrue(ShadowLog.getLogsForTag("HANDLERRRRR").stream() // AppOpenManagerNew's onForeground
                .anyMatch(log -> log.msg.startsWith("adLoad: STARTHHANDLER.....")));
    }

    @Test
    public void backOnceRatedAsksBeforeExiting() {
        // With a rating recorded, Back shows the exit confirmation: the negative button keeps the
        // Dashboard and the positive one finishes it.
        PreferenceHelper.setBooleanValue(dashboard, "only_first_time_rate", true);
        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle(10);
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle(10);
        assertTrue(dashboard.isFinishing());
    }
}
