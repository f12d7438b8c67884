/*
 * Static helpers for toasts, one shared progress dialog, a timestamp suitable for file names and a
 * check for the Play Store package. The dialog lives in a single static field, so
 * showProgressDialog and hideProgressDialog act on whichever dialog was shown last, from any
 * activity.
 */
package com.almetix.file.vault.ui.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /**
     * Holds at most one dialog, which keeps its activity referenced until hideProgressDialog
     * clears the field.
     */
    private static ProgressDialog progressDialog;

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a non-cancelable progress dialog with the given message, replacing any dialog shown
     * before.
     */
    public static void showProgressDialog(Activity activity, int messageId) {
        // Hiding first means a second call never leaves an earlier dialog on screen with no
        // reference left to dismiss it.
        hideProgressDialog();
        if (activity == null || activity.isFinishing()) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(messageId));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Dismisses the dialog from showProgressDialog; does nothing when none is shown.
     */
    public static void hideProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    public static String getTimeStamp() {
        // Locale.US keeps the digits ASCII; the result is eight date digits, an underscore and six
        // time digits, such as ..._140509 at 14:05:09.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * True when the Play Store app is installed.
     */
    public static boolean isAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
