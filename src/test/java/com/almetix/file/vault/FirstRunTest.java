package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.file.vault.activity.*;
import com.almetix.file.vault.activity.ui.OnboardingExample4Activity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private final Context c = AppFlow.context();

    @Before
    public void freshInstall() {
        AppFlow.freshStart();
    }

    private SplashActivity splash() {
        return AppFlow.next(Robolectric.buildActivity(SplashDefaultActivity.class).setup().get(), SplashActivity.class);
    }

    private void languageChosen() {
        PreferenceHelper.setBooleanValue(c, PreferenceHelper.FIRST_TIME, false);
        PreferenceHelper.setBooleanValue(c, PreferenceHelper.LANGUAGE_CHECK, true);
        PreferenceHelper.setStringValue(c, PreferenceHelper.LANGUAGE_CODE, "en");
    }

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        SplashActivity splash = splash();
        splash.findViewById(R.id.btnGetStarted).performClick();
        AppFlow.idle(2000);
        LanguageSelectActivity lang = AppFlow.next(splash, LanguageSelectActivity.class);
        RecyclerView list = lang.findViewById(R.id.listLanguages);
        AppFlow.idle(100);
        for (int row : new int[]{1, 2}) { // Chinese, then Hindi
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            AppFlow.idle(100);
        }
        lang.findViewById(R.id.ivDone).performClick();

        PermissionActivity next = AppFlow.next(lang, PermissionActivity.class);
        assertEquals("hi", PreferenceHelper.getStringValue(c, PreferenceHelper.LANGUAGE_CODE, ""));
        assertEquals("hi", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void permissionsAndHiddenFolderGrantLeadToPin() {
        languageChosen();
        // host: a mounted primary volume, whose document tree the picker offers
        File root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        HostProviders.mountPrimaryVolume();

        SplashActivity splash = splash();
        AppFlow.idle(4000);
        PermissionActivity perm = AppFlow.next(splash, PermissionActivity.class);
        perm.findViewById(R.id.btnGrant).performClick();
        AppFlow.idle(100);

        // the user allows the runtime request ...
        ShadowActivity.PermissionsRequest asked = shadowOf(perm).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.CAMERA));
        shadowOf((Application) c).grantPermissions(asked.requestedPermissions);
        perm.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
        AppFlow.idle(100);

        // ... then picks Pictures/.UcSafe in the folder picker that opened
        Intent picker = shadowOf(perm).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertTrue(new File(root, "Pictures/.UcSafe").isDirectory());
        shadowOf(perm).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(HostProviders.treeUri()));

        AppFlow.next(perm, PinActivity.class);
        assertEquals(HostProviders.treeUri().toString(), PreferenceHelper.getHideUri(c));
        assertTrue(Utils.checkAllPermission(c));
    }

    @Test
    public void pinIsConfirmedThenEmailRegisteredThenOnboardingEndsOnDashboard() {
        languageChosen();
        PreferenceHelper.setIntValue(c, PreferenceHelper.PERMISSION_SCREEN_SHOW, 2);

        PinActivity pin = AppFlow.launchToPin();
        AppFlow.typePin(pin, "1234");
        ConfirmPinActivity confirm = AppFlow.next(pin, ConfirmPinActivity.class);
        AppFlow.typePin(confirm, "1243");
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(c.getString(R.string.pin_not_matach), ShadowToast.getTextOfLatestToast());
        AppFlow.typePin(confirm, "1234");

        SetEmailActivity email = AppFlow.next(confirm, SetEmailActivity.class);
        shadowOf(email).getNextStartedActivity(); // the account chooser, left unanswered
        EditText field = email.findViewById(R.id.et_email);
        field.setText("me@example");
        email.findViewById(R.id.btnNext).performClick();
        assertNull(shadowOf(email).getNextStartedActivity());
        field.setText("me@example.com");
        email.findViewById(R.id.btnNext).performClick();

        OnboardingExample4Activity onboarding = AppFlow.next(email, OnboardingExample4Activity.class);
        AppFlow.idle(500);
        assertEquals(onboarding.getString(R.string.description_onboarding_1),
                ((android.widget.TextView) onboarding.findViewById(R.id.text_onboarding_description)).getText().toString());
        for (int page = 0; page < 3; page++) {
            onboarding.findViewById(R.id.btn_next_step).performClick();
            AppFlow.idle(500);
        }
        AppFlow.next(onboarding, DashboardActivity.class);
        assertEquals("1234", DatabaseHelper.getInstance(c).getUser(1).getPwd());
        assertEquals("me@example.com", DatabaseHelper.getInstance(c).getUser(1).getAnswer());
    }
}
