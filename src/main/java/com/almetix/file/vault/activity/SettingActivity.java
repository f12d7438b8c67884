/*
 * Reads four preferences into switches, then binds listeners that write them back, so each switch
 * and the preference it mirrors stay equal; ConfirmPinActivity reads the same VIBRATOR key. Row
 * clicks either flip a switch or start another screen, and two of those screens report back
 * through onActivityResult, matched by request code. The e-mail shown is the answer field of user
 * 1 in the database, re-read by showEmail after a new account is picked.
 */
package com.almetix.file.vault.activity;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.billing.SubscriptionActivity;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.databinding.ActivitySettingBinding;
import com.almetix.file.vault.model.SwitchButton;
import com.almetix.file.vault.model.UpdateLangEvent;
import com.almetix.file.vault.ui.utils.MyDeviceAdminReceiver;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: the switches write the preferences read by the lock screen and the application, and
 * the rows open language, PIN, recovery e-mail, device admin, consent, links and premium.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * onActivityResult tells the language and account results apart by these codes alone, so they
     * must stay distinct; REQUEST_CAMERA tags the permission request.
     */
    private static final int REQUEST_LANGUAGE = 101;
    private static final int REQUEST_CODE_PICK_ACCOUNT = 271;
    private static final int REQUEST_CAMERA = 102;

    ActivitySettingBinding binding;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullScreenView(this);
        databaseHelper = DatabaseHelper.getInstance(this);

        binding.toolbar.tvTital.setText(getString(R.string.tital_setting));
        binding.toolbar.ivOption.setVisibility(View.GONE);
        binding.toolbar.ivBack.setOnClickListener(v -> onBackPressed());

        // States are loaded before any listener is attached, so these setChecked calls write
        // nothing back and do not reapply night mode. Defaults: dark mode, vibration and intruder
        // selfie on, fingerprint off.
        binding.swiDarkMode.setChecked(PreferenceHelper.getBooleanValue(this, "DARKMODE", true));
        binding.swiFprint.setChecked(PreferenceHelper.getBooleanValue(this, "isFingerprint", false));
        binding.swiVibreator.setChecked(PreferenceHelper.getBooleanValue(this, "VIBRATOR", true));
        binding.swiBreck.setChecked(PreferenceHelper.getBooleanValue(this, "Intruder_selfie", true));

        binding.swiDarkMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceHelper.setBooleanValue(this, "DARKMODE", isChecked);
            // Night mode is applied at once, not on the next start.
            EasyApplication.applyNightMode(this, isChecked);
        });
        binding.swiFprint.setOnCheckedChangeListener((buttonView, isChecked) ->
                PreferenceHelper.setBooleanValue(this, "isFingerprint", isChecked));
        // The row is hidden when there is no fingerprint hardware or no enrolled print, but the
        // stored flag is left as it was.
        if (!hasFingerprint()) {
            binding.linFprint.setVisibility(View.GONE);
        }
        binding.swiVibreator.setOnCheckedChangeListener((buttonView, isChecked) ->
                PreferenceHelper.setBooleanValue(this, "VIBRATOR", isChecked));
        binding.swiBreck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceHelper.setBooleanValue(this, "Intruder_selfie", isChecked);
            // The preference is saved before the camera request, so it stays on whatever the user
            // answers to the permission prompt.
            if (isChecked && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        });
        // A row tap flips its switch, which fires that switch's own listener, so row and switch
        // share one write path.
        toggleOnClick(binding.linDarkMode, binding.swiDarkMode);
        toggleOnClick(binding.linFprint, binding.swiFprint);
        toggleOnClick(binding.linVibrator, binding.swiVibreator);
        toggleOnClick(binding.linBreakAlerts, binding.swiBreck);

        binding.linChangeLang.setOnClickListener(v -> {
            Intent intent = new Intent(this, LanguageSelectActivity.class);
            intent.putExtra("isFromSetting", true);
            startActivityForResult(intent, REQUEST_LANGUAGE);
        });
        // Both extra spellings are sent; ConfirmPinActivity reads "Change_Pin". This screen
        // finishes, so the confirm step's return intent creates a new settings screen.
        binding.linPinchange.setOnClickListener(v -> {
            Intent intent = new Intent(this, PinActivity.class);
            intent.putExtra("ChangePin", true);
            intent.putExtra("Change_Pin", true);
            startActivity(intent);
            finish();
        });
        binding.linEmailVerification.setOnClickListener(v -> pickUserAccount());
        binding.linAntilost.setOnClickListener(v -> toggleDeviceAdmin());
        // Re-runs the consent flow only when a consent manager exists; form errors are dropped by
        // the empty callback.
        binding.linConsent.setOnClickListener(v -> {
            if (EasyApplication.googleMobileAdsConsentManager != null) {
                EasyApplication.googleMobileAdsConsentManager.initializeConsent(this, formError -> {
                });
            }
        });
        binding.linPolicy.setOnClickListener(v -> openUri(Uri.parse(getString(R.string.privacy_policy))));
        // Builds a mailto URI with the URI-encoded app name as subject; with no e-mail app the
        // exception is only logged.
        binding.linSupport.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback)
                    + "?subject=" + Uri.encode(getString(R.string.app_name))));
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.email_choose_from_client)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        // Tries the store app's market scheme first and falls back to the web store page in a
        // browser.
        binding.llRateUs.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                openUri(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            }
        });
        binding.llShare.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                    + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, getString(R.string.text_share)));
        });
        // One listener serves both premium views, always passing IS_CLICK_HOME as true.
        View.OnClickListener premiumClick = v -> {
            Intent intent = new Intent(this, SubscriptionActivity.class);
            intent.putExtra(PreferenceHelper.IS_CLICK_HOME, true);
            startActivity(intent);
        };
        binding.loutPremium.setOnClickListener(premiumClick);
        binding.btnPremium.setOnClickListener(premiumClick);

        showEmail();
    }

    /**
     * The switch state is read at click time, so each tap inverts whatever the switch currently
     * shows.
     */
    private void toggleOnClick(View row, SwitchButton switchButton) {
        row.setOnClickListener(v -> switchButton.setChecked(!switchButton.isChecked()));
    }

    /**
     * The service may be absent on a device, so a null manager counts as no fingerprint.
     */
    private boolean hasFingerprint() {
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Acts as a toggle: an active admin is removed at once with no prompt, while an inactive one
     * goes through the system add-admin screen with the anti-lost explanation.
     */
    private void toggleDeviceAdmin() {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName adminComponent = new ComponentName(this, MyDeviceAdminReceiver.class);
        if (devicePolicyManager.isAdminActive(adminComponent)) {
            devicePolicyManager.removeActiveAdmin(adminComponent);
        } else {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.txt_file_anti_lost_notes));
            startActivity(intent);
        }
    }

    /**
     * Used by links that have no fallback; a missing viewer is only logged.
     */
    private void openUri(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or blank answer shows an empty field with the verify label; any other value is shown
     * with the verified label.
     */
    private void showEmail() {
        String email = databaseHelper.getUser(1L).getAnswer();
        if (email != null && !email.trim().isEmpty()) {
            binding.customTxtEmail.setText(email);
            binding.cTxtVerifyOrNot.setText(getString(R.string.txt_verified));
        } else {
            binding.customTxtEmail.setText("");
            binding.cTxtVerifyOrNot.setText(getString(R.string.verify));
        }
    }

    /**
     * The chooser lists only "com.google" accounts; any failure to build or start it is logged and
     * nothing else happens.
     */
    public void pickUserAccount() {
        try {
            Intent googlePicker = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                    null, null, null, null);
            startActivityForResult(googlePicker, REQUEST_CODE_PICK_ACCOUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with languageChanged true posts UpdateLangEvent for other subscribers and
        // recreates this screen, so onCreate applies the new language.
        if (requestCode == REQUEST_LANGUAGE) {
            if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("languageChanged", false)) {
                EventBus.getDefault().post(new UpdateLangEvent());
                recreate();
            }
        } else if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            if (resultCode == RESULT_OK && data != null) {
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                // A blank or missing account name is ignored, keeping the stored e-mail.
                if (accountName != null && !accountName.trim().isEmpty()) {
                    databaseHelper.updateUserEmail(accountName);
                    showEmail();
                }
            }
        }
    }
}
