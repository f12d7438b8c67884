package com.almetix.file.vault.ui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almetix.file.vault.activity.PinActivity;
import com.almetix.file.vault.activity.SplashActivity;
import com.almetix.file.vault.activity.SplashDefaultActivity;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.db.DatabaseHelper;

/**
 * Counts the started activities to tell when the app goes to the background, and asks for the
 * PIN again when it comes back to the foreground.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private int startedActivities = 0;
    private boolean wasInBackground = false;

    public MyLifecycleHandler() {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (startedActivities == 0 && wasInBackground) {
            wasInBackground = false;
            onReturnToForeground(activity);
        }
        startedActivities++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    /**
     * Shows the PIN screen over the returning activity when a PIN is stored, unless a lock or
     * splash screen is already coming up, a system dialog was open, or the user was sent to
     * another app on purpose (that exemption is used once).
     */
    private void onReturnToForeground(Activity activity) {
        if (Constants.isImageSelection) {
            Constants.isImageSelection = false;
            return;
        }
        if (AppOpenManagers.isDialogOpen) {
            return;
        }
        if (activity instanceof PinActivity || activity instanceof SplashActivity
                || activity instanceof SplashDefaultActivity) {
            return;
        }
        String pin = DatabaseHelper.getInstance(activity).getUser(1L).getPwd();
        if (pin == null || pin.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PinActivity.class);
        intent.putExtra("isFromBack", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
