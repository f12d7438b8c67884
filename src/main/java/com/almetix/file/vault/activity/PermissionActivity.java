/*
 * Shows a permission screen whose Grant button leads the user toward the app's next screen through
 * runtime permissions and, on Android 11 and later, a persisted folder grant. The first tap
 * records itself in CLICK_PERMISSION_BUTTON and asks PermissionHandler for runtime permissions;
 * later taps skip that prompt and go straight to the storage step. On Android 11 and later, a
 * saved tree URI is re-taken as a persistable read/write grant; if that fails or none is saved,
 * request() creates Pictures/.UcSafe and opens the system folder picker, and onActivityResult
 * saves the chosen URI. Navigation goes to LanguageSelectActivity when no language code is stored,
 * otherwise to PinActivity, and this screen then finishes. The hide URI, CLICK_PERMISSION_BUTTON
 * and PERMISSION_SCREEN_SHOW (0, 1 or 2) are kept in PreferenceHelper.
 */
package com.almetix.file.vault.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.GoogleMobileAdsConsentManager;
import com.almetix.file.vault.ui.utils.Constants;
import com.almetix.file.vault.ui.utils.PermissionHandler;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;
import com.almetix.file.vault.ui.views.OnSingleClickListener;

import java.io.File;

public class PermissionActivity extends AppCompatActivity {
    TextView btnGrant,tvDontAllow;

    LinearLayout main;
    AdmobAdManager admobAdManager;
    /**
     * Request code that askPermission passes to startActivityForResult; onActivityResult acts only
     * on results that carry this code.
     */
    private final int REQUEST_HIDE_PHOTOS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        Utils.setFullScreenView(this);
        setContentView(R.layout.activity_permission);
        Constants.isImageSelection = true;
        admobAdManager = AdmobAdManager.getInstance();
        // registerForActivityResult has to be called before the activity is started, which is why
        // this runs in onCreate. The launcher opens the app's system settings page, and whatever
        // result code comes back, the permission request is started again without the explanation
        // dialog.
        resultLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            Log.i("AlbumSelectActivity", "someActivityResultLauncher : "+result.getResultCode());
            requestPermissions(false);
        });
        initView();

    }

    public void initView() {
        main  = findViewById(R.id.main);

        btnGrant  =findViewById(R.id.btnGrant);
        tvDontAllow  =findViewById(R.id.tvDontAllow);
        setViewAccordingPermission();

        tvDontAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });



        btnGrant.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // PERMISSION_SCREEN_SHOW is 0 by default, is set to 1 by MoveNextActivity when
                // some permission is missing, and 2 means everything was granted or the user has
                // come back and tapped Grant again, so a stored 1 becomes 2 here.
                if (PreferenceHelper.getIntValue(PermissionActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW,0) == 1) {
                    PreferenceHelper.setIntValue(PermissionActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW,2);
                }

                // False on the very first tap, so the else branch records the tap and asks for
                // runtime permissions; on every later tap that prompt is skipped.
                if (PreferenceHelper.getBooleanValue(PermissionActivity.this, PreferenceHelper.CLICK_PERMISSION_BUTTON,false)){
                    // From Android 11 (API 30) access to the hidden folder goes through a
                    // persisted Storage Access Framework tree grant rather than a plain file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String uri = PreferenceHelper.getHideUri(PermissionActivity.this);
                        if (uri != null && !uri.trim().equals("")) {
                            try {
                                // takePersistableUriPermission throws SecurityException when the
                                // app holds no grant for this URI; the stored URI is then cleared
                                // so request() asks for the folder again instead of reusing a dead
                                // one.
                                getContentResolver().takePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                MoveNextActivity();
                            } catch (SecurityException se) {
                                Log.i("PermissionActivity", "onPermissionGranted: error :- " + se.getMessage());
                                se.printStackTrace();
                                PreferenceHelper.putHideUri(PermissionActivity.this, "");
                                request();
                            } catch (Exception e) {
                                PreferenceHelper.putHideUri(PermissionActivity.this, "");
                                request();
                            }
                        } else {
                            // A null or blank saved URI means no folder was ever chosen, so the
                            // value is normalised to an empty string and the picker is opened.
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        }
                    } else {
                        // Below Android 11 no folder grant is needed, so the flow routes by the
                        // stored language code and finish() removes this screen from the back
                        // stack.
                        if (PreferenceHelper.getStringValue(PermissionActivity.this, PreferenceHelper.LANGUAGE_CODE,"").isEmpty()){
                            Intent intent = new Intent(PermissionActivity.this,LanguageSelectActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(PermissionActivity.this,PinActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                }else {
                    // The tap is recorded before the request so that the next tap takes the direct
                    // path above, even if the user leaves the permission prompt unanswered.
                    PreferenceHelper.setBooleanValue(PermissionActivity.this, PreferenceHelper.CLICK_PERMISSION_BUTTON,true);
                    requestPermissions(false);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces the application-wide consent manager with one bound to this activity before
     * showing. The ad is skipped entirely when AdmobAdManager reports no network, and all three
     * listener callbacks do nothing.
     */
    public void showInterstitialAd() {
        EasyApplication.googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);
        Constant.isShowAdIntertistial = true;
        if (AdmobAdManager.isNetworkAvailable(PermissionActivity.this)) {
            (admobAdManager).showInterstitialAd(PermissionActivity.this, EasyApplication.googleMobileAdsConsentManager, 1, new AdEventListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLoaded(Object mInterstitialAd, String message) {
                }

                @Override
                public void onLoadError(String errorMessage) {
                }
            });
        }
    }

    /**
     * Holds the explanation dialog while it is on screen so hideDialog can dismiss it; it is null
     * at every other time.
     */
    private AlertDialog dialog = null;
    /**
     * With showDialog true, a custom explanation dialog is shown first and its submit button leads
     * to requestForPermission. With false, the request starts at once, and each call in this class
     * passes false.
     */
    private void requestPermissions(boolean showDialog) {

        if (showDialog) {
            View view = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
            TextView cancelButton = view.findViewById(R.id.txtCancel);
            TextView submitButton = view.findViewById(R.id.txtSubmit);
            TextView txtMsg = view.findViewById(R.id.txtMsg);
            txtMsg.setText(getResources().getString(R.string.permission_warning1));
            submitButton.setText(getResources().getString(R.string.text_grant_access));

            cancelButton.setOnClickListener(v -> {
                hideDialog();
            });

            submitButton.setOnClickListener(v -> {
                hideDialog();
                requestForPermission();
            });
            // setCancelable(false) means the dialog can be closed only through its two buttons;
            // the transparent window background leaves only the inflated layout visible.
            dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            requestForPermission();
        }

    }

    /**
     * Dismisses the dialog only if it is still showing and always clears the field, so a second
     * call does nothing.
     */
    private void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Of the four callbacks, only onOpenSettings acts: it opens this app's settings page through
     * resultLauncher, and returning from that page re-runs requestPermissions(false).
     */
    private void requestLocationPermission(){
        PermissionHandler.getInstance().requestPermissionsScreenLocation(this, new PermissionHandler.OnListener() {
            @Override
            public void onPermissionGranted() {}

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionError() {

            }

            @Override
            public void onOpenSettings() {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                resultLauncher.launch(intent);
            }
        });
    }
    /**
     * Granted, denied and error all run the same steps, so the answer to the runtime prompt does
     * not change where the flow goes next; only onOpenSettings differs.
     */
    private void requestForPermission() {
        PermissionHandler.getInstance().requestPermissionsScreen(this, new PermissionHandler.OnListener() {
            @Override
            public void onPermissionGranted() {
                // Same storage step as the Grant button's repeat-tap path: try the saved tree URI
                // on Android 11 and later, otherwise route by language code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String uri = PreferenceHelper.getHideUri(PermissionActivity.this);
                    if (uri != null && !uri.trim().equals("")) {
                        try {
                            getContentResolver().takePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            MoveNextActivity();
                        } catch (SecurityException se) {
                            Log.i("PermissionActivity", "onPermissionGranted: error :- " + se.getMessage());
                            se.printStackTrace();
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        } catch (Exception e) {
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        }
                    } else {
                        PreferenceHelper.putHideUri(PermissionActivity.this, "");
                        request();
                    }
                } else {
                    if (PreferenceHelper.getStringValue(PermissionActivity.this, PreferenceHelper.LANGUAGE_CODE,"").isEmpty()){
                        Intent intent = new Intent(PermissionActivity.this,LanguageSelectActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent(PermissionActivity.this,PinActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onPermissionDenied() {
                // A denial still moves on; missing permissions are recorded later by
                // MoveNextActivity through PERMISSION_SCREEN_SHOW.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String uri = PreferenceHelper.getHideUri(PermissionActivity.this);
                    if (uri != null && !uri.trim().equals("")) {
                        try {
                            getContentResolver().takePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            MoveNextActivity();
                        } catch (SecurityException se) {
                            Log.i("PermissionActivity", "onPermissionGranted: error :- " + se.getMessage());
                            se.printStackTrace();
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        } catch (Exception e) {
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        }
                    } else {
                        PreferenceHelper.putHideUri(PermissionActivity.this, "");
                        request();
                    }
                } else {
                    if (PreferenceHelper.getStringValue(PermissionActivity.this, PreferenceHelper.LANGUAGE_CODE,"").isEmpty()){
                        Intent intent = new Intent(PermissionActivity.this,LanguageSelectActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent(PermissionActivity.this,PinActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onPermissionError() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String uri = PreferenceHelper.getHideUri(PermissionActivity.this);
                    if (uri != null && !uri.trim().equals("")) {
                        try {
                            getContentResolver().takePersistableUriPermission(Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            MoveNextActivity();
                        } catch (SecurityException se) {
                            Log.i("PermissionActivity", "onPermissionGranted: error :- " + se.getMessage());
                            se.printStackTrace();
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        } catch (Exception e) {
                            PreferenceHelper.putHideUri(PermissionActivity.this, "");
                            request();
                        }
                    } else {
                        PreferenceHelper.putHideUri(PermissionActivity.this, "");
                        request();
                    }
                } else {
                    if (PreferenceHelper.getStringValue(PermissionActivity.this, PreferenceHelper.LANGUAGE_CODE,"").isEmpty()){
                        Intent intent = new Intent(PermissionActivity.this,LanguageSelectActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent(PermissionActivity.this,PinActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }

            @Override
            public void onOpenSettings() {
                // Opens this app's details page in system settings; when the user returns, the
                // resultLauncher callback starts the permission request again.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                resultLauncher.launch(intent);
            }
        });
    }

   /**
    * Assigned in onCreate and used by both settings callbacks, so it must not be replaced after
    * the activity has started.
    */
   ActivityResultLauncher<Intent> resultLauncher ;
    /**
     * Records the permission state before leaving. PERMISSION_SCREEN_SHOW becomes 2 when
     * Utils.checkAllPermission passes; otherwise only a 0 is raised to 1, and an existing 1 or 2
     * is kept. For example, a first run with a permission denied stores 1, and a later Grant tap
     * turns it into 2.
     */
    public void MoveNextActivity(){
        if (
                Utils.checkAllPermission(PermissionActivity.this)
        ){
            PreferenceHelper.setIntValue(PermissionActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW,2);
        }else {
            if (PreferenceHelper.getIntValue(PermissionActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW,0) == 0) {
                PreferenceHelper.setIntValue(PermissionActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW,1);
            }
        }
        if (PreferenceHelper.getStringValue(PermissionActivity.this, PreferenceHelper.LANGUAGE_CODE,"").isEmpty()){
            Intent intent = new Intent(PermissionActivity.this,LanguageSelectActivity.class);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(PermissionActivity.this,PinActivity.class);
            startActivity(intent);
            finish();
        }

    }


    /**
     * Handles only the folder picker's result. OK with a URI ending in ".UcSafe" persists and
     * saves the grant, then navigates. OK with any other folder shows a toast and stays here. Any
     * other result code still navigates through MoveNextActivity. OK with no data does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HIDE_PHOTOS) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    Uri treeUri = data.getData();

                    // Only the end of the URI string is checked; for example, a tree URI ending in
                    // "primary%3APictures%2F.UcSafe" passes, while a parent folder such as
                    // "primary%3APictures" does not.
                    if (treeUri.toString().endsWith(".UcSafe")) {
                        try {
                            int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                            getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                            Log.e("onActivityResult", "treeUri--->> " + treeUri.toString());
                            PreferenceHelper.putHideUri(this, treeUri.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (PreferenceHelper.getStringValue(PermissionActivity.this, PreferenceHelper.LANGUAGE_CODE,"").isEmpty()){
                            Intent intent = new Intent(PermissionActivity.this,LanguageSelectActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(PermissionActivity.this,PinActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.permission_warning), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                MoveNextActivity();
            }
        }


    }

    /**
     * Makes sure Pictures/.UcSafe exists, then opens the picker unless the saved URI already ends
     * with ".UcSafe". mkdir creates only the last folder level, so the Pictures directory must
     * already exist; if mkdir returns false, no picker opens and the user stays on this screen.
     */
    private void request() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/.UcSafe");
        if (file.exists() && file.isDirectory()) {
            Log.e("come", " at if ==> " + file);
            if (PreferenceHelper.getHideUri(this) == null || PreferenceHelper.getHideUri(this).trim().equals("")
                    || !PreferenceHelper.getHideUri(this).endsWith(".UcSafe")) {
                askPermission(this, Environment.DIRECTORY_PICTURES + "/.UcSafe/");
            }
        } else {
            boolean makedirs = file.mkdir();
            Log.e("come", " at else ==> " + makedirs);
            if (makedirs) {
                if (file.exists() && file.isDirectory()) {
                    Log.e("come", " at else if ==> " + file);
                    if (PreferenceHelper.getHideUri(this) == null || PreferenceHelper.getHideUri(this).equals("") || !PreferenceHelper.getHideUri(this).endsWith(".UcSafe")) {
                        askPermission(this, Environment.DIRECTORY_PICTURES + "/.UcSafe/");
                    }
                }
            }
        }
    }

    /**
     * Builds a folder picker intent from the primary storage volume and sets where it opens. The
     * volume's initial URI names a root, so "/root/" is rewritten to "/document/" and "%3A" is
     * appended together with the directory, whose slashes become "%2F". For example, an initial
     * URI ending in "/root/primary" with "Pictures/.UcSafe/" becomes one ending in
     * "/document/primary%3APictures%2F.UcSafe%2F".
     */
    void askPermission(Activity activity, String directory) {
        StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
        StorageVolume storageVolume = storageManager.getPrimaryStorageVolume();
        Intent intent = storageVolume.createOpenDocumentTreeIntent();
        Uri intialUri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        String hideUri = PreferenceHelper.getHideUri(this);
        String scheme = "";
        Uri uriFinal = null;
        if (hideUri.trim().isEmpty()) {
            // Point the picker at the target folder inside the primary volume
            scheme = intialUri.toString().replace("/root/", "/document/");
            scheme += "%3A" +directory.replace("/","%2F");
            Log.e("uri", "3 ==> " + Uri.parse(scheme));
            uriFinal = Uri.parse(scheme);
        } else {
            uriFinal=Uri.parse(hideUri);
        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uriFinal);
        try {
            // The result arrives in onActivityResult under REQUEST_HIDE_PHOTOS; if launching
            // throws, the exception is only printed and the user stays on this screen.
            activity.startActivityForResult(intent, REQUEST_HIDE_PHOTOS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("come", "==> at askPermission");
    }

    private void setViewAccordingPermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                && checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        checkCallingOrSelfPermission(Manifest.permission.CAMERA);
    }
}
