/*
 * Each public request method funnels into request with a permission list, a flag for the any-of
 * location check and a flag for showing a settings dialog on permanent denial. request answers at
 * once when everything is already granted; otherwise it adds a RequestFragment holding a callback,
 * which asks the system, removes itself and runs the callback. onResult then re-checks the real
 * permission state and calls exactly one listener method. The singleton also owns the single
 * settings dialog, so hideDialog dismisses whatever the last request showed.
 */
package com.almetix.file.vault.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almetix.file.vault.R;
import com.almetix.file.vault.databinding.PermissionDialogBinding;

/**
 * Runtime permission requests for activities that do not handle onRequestPermissionsResult
 * themselves: the request runs in a headless fragment added to the activity, which reports back
 * here.
 */
public class PermissionHandler {

    /**
     * A fixed tag lets each new request find and replace a fragment left over from an earlier one.
     */
    private static final String FRAGMENT_TAG = "PermissionHandler.RequestFragment";
    /**
     * The fragment ignores permission results carrying any other code.
     */
    private static final int REQUEST_CODE = 4100;

    private static PermissionHandler instance;

    /**
     * Only one settings dialog at a time; showSettingsDialog hides the previous one before storing
     * a new one.
     */
    private AlertDialog dialog;

    public interface OnListener {
        void onPermissionGranted();

        void onPermissionDenied();

        void onOpenSettings();

        void onPermissionError();
    }

    public static synchronized PermissionHandler getInstance() {
        if (instance == null) {
            instance = new PermissionHandler();
        }
        return instance;
    }

    /**
     * Storage or media permissions. When they are denied for good, a dialog offers the app
     * settings before onOpenSettings is called.
     */
    public void requestPermissions(Activity activity, OnListener listener) {
        request(activity, Utils.storagePermissions(), false, true, listener);
    }

    /**
     * Storage or media permissions, with the camera for intruder selfies, from the permission
     * screen, which explains them itself: when they are denied for good, onOpenSettings is called
     * at once.
     */
    public void requestPermissionsScreen(Activity activity, OnListener listener) {
        String[] storage = Utils.storagePermissions();
        // The copy is one slot longer, so CAMERA lands after the storage entries; two storage
        // permissions give a three-entry array.
        String[] withCamera = java.util.Arrays.copyOf(storage, storage.length + 1);
        withCamera[storage.length] = Manifest.permission.CAMERA;
        request(activity, withCamera, false, false, listener);
    }

    /**
     * Fine and coarse location from the permission screen; approximate location counts as granted.
     */
    public void requestPermissionsScreenLocation(Activity activity, OnListener listener) {
        // location=true makes isGranted pass when either entry is granted, not only both.
        request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, true, false, listener);
    }

    /**
     * Takes a plain Context, so a caller that is not a FragmentActivity gets onPermissionError
     * unless the camera is already granted.
     */
    public void requestCameraPermission(Context context, OnListener listener) {
        request(context, new String[]{Manifest.permission.CAMERA}, false, true, listener);
    }

    public void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static boolean Grant_Permission_Location(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(Context context, String[] permissions, boolean location, boolean promptSettings, OnListener listener) {
        try {
            // Already granted: onPermissionGranted runs synchronously, with no fragment and no
            // system prompt.
            if (isGranted(context, permissions, location)) {
                listener.onPermissionGranted();
                return;
            }
            if (!(context instanceof FragmentActivity)) {
                listener.onPermissionError();
                return;
            }
            FragmentActivity activity = (FragmentActivity) context;
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            // The callback carries all the request's arguments so onResult can re-check the live
            // state after the system answers, instead of reading grantResults.
            fragment.callback = () -> onResult(activity, permissions, location, promptSettings, listener);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment previous = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (previous != null) {
                transaction.remove(previous);
            }
            // commitNow attaches the fragment before request returns; allowing state loss keeps
            // the commit from throwing after the activity has saved its state.
            transaction.add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onPermissionError();
        }
    }

    private void onResult(FragmentActivity activity, String[] permissions, boolean location, boolean promptSettings,
                          OnListener listener) {
        try {
            if (isGranted(activity, permissions, location)) {
                listener.onPermissionGranted();
                return;
            }
            // A permission still denied with no rationale to show counts as denied for good, and
            // one is enough: storage granted but camera refused for good sets the flag.
            boolean deniedForGood = false;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForGood = true;
                    break;
                }
            }
            // A plain denial can be asked again later; a permanent one either shows the settings
            // dialog or, for the screen variants, calls onOpenSettings directly.
            if (!deniedForGood) {
                listener.onPermissionDenied();
            } else if (promptSettings) {
                showSettingsDialog(activity, listener);
            } else {
                listener.onOpenSettings();
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onPermissionError();
        }
    }

    private void showSettingsDialog(Activity activity, OnListener listener) {
        hideDialog();
        // A finishing activity cannot host the dialog, so the outcome is reported as a denial
        // instead.
        if (activity.isFinishing()) {
            listener.onPermissionDenied();
            return;
        }
        PermissionDialogBinding binding = PermissionDialogBinding.inflate(LayoutInflater.from(activity));
        binding.txtMsg.setText(R.string.permission_dialog_msg);
        binding.txtSubmit.setText(R.string.permission_dialog_ok);
        binding.txtCancel.setOnClickListener(v -> {
            hideDialog();
            listener.onPermissionDenied();
        });
        binding.txtSubmit.setOnClickListener(v -> {
            hideDialog();
            listener.onOpenSettings();
        });
        // Not cancelable, so the dialog closes only through its two buttons, each of which hides
        // it and calls one listener method.
        dialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setCancelable(false)
                .show();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * For location only the any-of check runs and the array is ignored; otherwise every entry must
     * be granted, and an empty array counts as granted.
     */
    private static boolean isGranted(Context context, String[] permissions, boolean location) {
        if (location) {
            return Grant_Permission_Location(context);
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that asks for the permissions once it is created and removes itself when
     * the answer arrives. A copy restored by the system after a recreation has no callback and
     * removes itself at once.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Set directly by request before the fragment is added; a fragment the system recreates
         * through its no-argument constructor has both fields null.
         */
        String[] permissions;
        Runnable callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null || permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            // The callback is taken and cleared before removal, so a repeated result cannot run it
            // a second time.
            Runnable result = callback;
            callback = null;
            remove();
            if (result != null) {
                result.run();
            }
        }

        private void remove() {
            // Guarded so a fragment that is not attached never reaches for a fragment manager.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
