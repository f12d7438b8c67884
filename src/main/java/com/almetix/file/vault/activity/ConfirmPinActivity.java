/*
 * Collects a second four-digit entry from a custom keypad and compares it with the PIN passed in
 * the "pin" extra. Each key press appends a digit and calls setPinText, which redraws the four
 * dots and, at four digits, hands over to checkPin. A mismatch clears the entry, while a match
 * picks its next step from the "NewPin" and "Change_Pin" extras. The entry lives only in pinNo, so
 * every path that changes it must go through setPinText to keep the dots in step.
 */
package com.almetix.file.vault.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almetix.file.vault.R;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.databinding.ActivityPin1Binding;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

/**
 * Asks for the PIN chosen on the previous screen a second time. A matching repeat either continues
 * first-run setup to the recovery e-mail, or stores the new PIN after a reset or change.
 */
public class ConfirmPinActivity extends AppCompatActivity {

    ActivityPin1Binding binding;
    ImageView[] pinDots;
    String pin = "";
    /**
     * Digits typed so far, zero to four characters; the number of filled dots equals its length.
     */
    String pinNo = "";
    /**
     * Both false means first-run setup; either one means the PIN is stored here, and ChangePin
     * then decides between returning to settings and opening the dashboard.
     */
    boolean NewPin = false, ChangePin = false;
    Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        binding = ActivityPin1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullScreenView(this);

        // A missing extra gives null here, and pinNo.equals(null) is false, so every entry would
        // then be rejected as a mismatch.
        pin = getIntent().getStringExtra("pin");
        NewPin = getIntent().getBooleanExtra("NewPin", false);
        ChangePin = getIntent().getBooleanExtra("Change_Pin", false);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        pinDots = new ImageView[]{binding.ivPin1, binding.ivPin2, binding.ivPin3, binding.ivPin4};
        binding.tvPinhint.setText(getString(R.string.txt_confirm_pin));
        binding.ivCam.setVisibility(View.INVISIBLE);
        binding.tvForgotPassword.setVisibility(View.GONE);
        binding.tvFingerprint.setVisibility(View.GONE);
        binding.layFingure.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);

        TextView[] keys = {binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4,
                binding.tv5, binding.tv6, binding.tv7, binding.tv8, binding.tv9};
        // Key i types digit i, so the keys array must stay ordered 0 to 9.
        for (int i = 0; i < keys.length; i++) {
            final String digit = String.valueOf(i);
            keys[i].setOnTouchListener((v, event) -> {
                // Acting on ACTION_DOWN only adds one digit per press; returning true consumes the
                // whole gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pinNo = pinNo + digit;
                    setPinText();
                    setVibrator();
                }
                return true;
            });
        }
        // ivDone works as backspace: it drops the last digit, e.g. "123" becomes "12", and
        // vibrates even when nothing was left to delete.
        binding.ivDone.setOnClickListener(v -> {
            if (pinNo.length() > 0) {
                pinNo = pinNo.substring(0, pinNo.length() - 1);
                setPinText();
            }
            setVibrator();
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    public void setVibrator() {
        // Honours the vibration switch written by SettingActivity, default on; API 26 and later
        // need a VibrationEffect, older releases take the 100 ms duration directly.
        if (PreferenceHelper.getBooleanValue(this, "VIBRATOR", true) && vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    public void setPinText() {
        // More than four digits starts the entry over instead of overflowing the four dots.
        if (pinNo.length() > 4) {
            pinNo = "";
        }
        for (int i = 0; i < pinDots.length; i++) {
            pinDots[i].setImageResource(i < pinNo.length() ? R.drawable.pin_dots_fill : R.drawable.pin_dots);
        }
        // Reaching exactly four digits triggers the comparison; there is no separate confirm key.
        if (pinNo.length() == 4) {
            checkPin();
        }
    }

    private void checkPin() {
        // pinNo is cleared first so the nested setPinText only blanks the dots and cannot call
        // checkPin again.
        if (!pinNo.equals(pin)) {
            pinNo = "";
            setPinText();
            AppUtils.showToast(this, R.string.pin_not_matach);
            return;
        }
        // First run: the PIN is not stored yet; it travels on to the e-mail screen with QType
        // "Set".
        if (!NewPin && !ChangePin) {
            Intent intent = new Intent(this, SetEmailActivity.class);
            intent.putExtra("QType", "Set");
            intent.putExtra("pin", pin);
            startActivity(intent);
            finish();
            return;
        }
        // Reset or change: the PIN is written to the database before navigating away.
        DatabaseHelper.getInstance(this).updateUserPwd(pin);
        AppUtils.showToast(this, R.string.pin_changed_successfully);
        if (ChangePin) {
            Intent intent = new Intent(this, SettingActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to a settings screen already in the stack,
            // dropping screens above it, or starts a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DashboardActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task, so Back from the dashboard cannot return
            // to the PIN screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
