/*
 * Opens one vault screen, chosen by the "Type" intent extra, once storage access is settled.
 * onCreate asks PermissionHandler for permissions. Once they are granted, urlPermission on Android
 * 11 and later tries to retake the stored tree URI for the Pictures/.UcSafe folder. If that fails,
 * it creates the folder and sends the user to the document-tree picker, whose result
 * onActivityResult stores before calling Init. Init creates the image folder and shows the
 * matching fragment. AppOpenManagerNew.isShowingInterstitialAd is set to true when the user
 * returns from settings or the picker, and set back to false by Init or when those flows end
 * without success.
 */
package com.almetix.file.vault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almetix.file.vault.core.ads.AppOpenManagerNew;
import com.almetix.file.vault.gdrive.fragments.AudioVaultFragment;
import com.almetix.file.vault.gdrive.fragments.CameraVaultFragment;
import com.almetix.file.vault.gdrive.fragments.FilesVaultFragment;
import com.almetix.file.vault.gdrive.fragments.PhotoVaultFragment;
import com.almetix.file.vault.gdrive.fragments.VideoVaultFragment;
import com.almetix.file.vault.ui.utils.PermissionHandler;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Overwritten in onCreate by the "Type" extra, so this initial value never survives; a missing
     * extra leaves it null.
     */
    String Type = "photos";

    /**
     * Name of the fragment shown by Init. onBackPressed switches on it, and it stays empty until
     * Init runs.
     */
    String currentFragment = "";
    Fragment currentFragment1 = null;
    Toolbar toolbar;
    ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Request code for the document-tree picker that askPermission opens.
     */
    private final int REQUEST_HIDE_DATA = 2001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setFullScreenView(this);
        setContentView(R.layout.activity_main);
        Type = getIntent().getStringExtra("Type");
        toolbar = findViewById(R.id.toolbar);
        // Handles the return from the app settings page. The settings page does not report
        // RESULT_OK, so a cancelled result also re-runs the permission check.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    AppOpenManagerNew.isShowingInterstitialAd = true;

                    // Both result codes restart the permission chain. Only an unexpected code
                    // clears the flag set just above.
                    if (result.getResultCode() == Activity.RESULT_OK || result.getResultCode() == Activity.RESULT_CANCELED) {
                        requestPermissions();
                    } else {
                        AppOpenManagerNew.isShowingInterstitialAd = false;
                    }
                });

        // Starts the chain that ends in Init. The toolbar is set up right away without waiting for
        // that chain.
        requestPermissions();
        setToolbarData(true);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("UCSafe", "MainActivity:onUserLeaveHint");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Log.e("UCSafe", "MainActivity:onUserInteraction");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("UCSafe", "MainActivity:onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("UCSafe", "MainActivity:onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("UCSafe", "MainActivity:onStop");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("UCSafe", "MainActivity:onKeyDown:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.e("UCSafe", "MainActivity:Home button pressed!");
        }
        return super.onKeyDown(keyCode, event);
    }


    void Init() {

        createImageDir();
        Fragment fragment = null;
        // The default "photos" and an extra of "Photos" both match, because case is ignored. A
        // type that matches no branch leaves fragment null, and replaceFragment then throws at
        // fragment.getClass().
        if (Type.equalsIgnoreCase("Photos")) {
            fragment = new PhotoVaultFragment();
            currentFragment = "PhotoVaultFragment";
        } else if (Type.equalsIgnoreCase("Videos")) {
            fragment = new VideoVaultFragment();
            currentFragment = "VideoVaultFragment";
        } else if (Type.equalsIgnoreCase("Files")) {
            fragment = new FilesVaultFragment();
            currentFragment = "FilesVaultFragment";
        } else if (Type.equalsIgnoreCase("Audio")) {
            fragment = new AudioVaultFragment();
            currentFragment = "AudioVaultFragment";
        } else if (Type.equalsIgnoreCase("Camera")) {
            fragment = new CameraVaultFragment();
            currentFragment = "CameraVaultFragment";
        }
        // Kept alongside the name string; onBackPressed reads only the string.
        currentFragment1 = fragment;

        replaceFragment(fragment);

        AppOpenManagerNew.isShowingInterstitialAd = false;
    }


    /**
     * Opens the system folder picker under request code 555. onActivityResult handles that code by
     * keeping the chosen tree.
     */
    private void triggerSDCardAccessPermission(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Starts only if some activity can handle the intent, so no ActivityNotFoundException
            // is thrown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, 555);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ACTION_OPEN_DOCUMENT_TREE action.
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri treeUri;
                try {
                    treeUri = data.getData();
                    final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    // A persistable grant keeps access to the tree after the app restarts. The
                    // approval flag and the URI are then saved in preferences.
                    getApplicationContext().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    PreferenceHelper.setBooleanValue(this, "sdcardapproved", true);
                    PreferenceHelper.setValue(this, "sdcarduri", "" + treeUri.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_HIDE_DATA) {

            if (resultCode == Activity.RESULT_OK) {

                AppOpenManagerNew.isShowingInterstitialAd = true;

                // A RESULT_OK without a URI does nothing further, and the screen stays without a
                // fragment.
                if (data != null && data.getData() != null) {
                    Uri treeUri = data.getData();
                    // Only a tree whose URI ends with ".UcSafe" is accepted. Any other choice
                    // opens the picker again.
                    if (treeUri.toString().endsWith(".UcSafe")) {
                        try {
                            // Persist access permissions.
                            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            Log.e("onActivityResult", "treeUri--->> " + treeUri.toString());


                            PreferenceHelper.putHideUri(this, treeUri.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when taking the permission failed, because the catch above
                        // only logs.
                        Init();
                    } else {
                        // The relative path "Pictures/.UcSafe/" becomes the picker's starting
                        // folder.
                        askPermission(MainActivity.this, Environment.DIRECTORY_PICTURES + "/.UcSafe/");
                    }

                }
            } else {
                // Cancelling the picker closes the activity instead of showing a fragment.
                AppOpenManagerNew.isShowingInterstitialAd = false;
                finish();
            }
        }

    }

    public void replaceFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.dynamic_fragment_frame_layout, fragment);
        // Each fragment gets a back-stack entry named after its class. The super call in
        // onBackPressed pops that entry.
        mFragmentTransaction.addToBackStack(fragment.getClass().getName());
        mFragmentTransaction.commitAllowingStateLoss();
    }

    public void createImageDir() {
        // Utils.hideImage names the folder. The result of mkdirs is not checked.
        File f = new File(Utils.hideImage);
        if (!f.exists()) {
            f.mkdirs();
            Log.e("TAG", "createImageDir: mkdir");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button and R.id.iv_back both behave like the system back key.
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.iv_back:
                onBackPressed();
                return true;
        }
        return false;
    }

    public void setToolbarData(boolean MainDataExist) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }


    @Override
    public void onBackPressed() {
        // The super call pops the fragment back stack or finishes. Every branch of the switch
        // below then finishes with RESULT_OK already set, so back always closes this screen.
        super.onBackPressed();
        setResult(Activity.RESULT_OK);
        switch (currentFragment) {
            case "VideoVaultFragment": {
                Log.e("TAG", "onBackPressed:VideoVaultFragment ");
                setResult(Activity.RESULT_OK);
                finish();

                break;
            }

            case "PhotoVaultFragment": {
                Log.e("TAG", "onBackPressed:PhotoVaultFragment ");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            }
            case "AudioVaultFragment": {
                Log.e("TAG", "onBackPressed:AudioVaultFragment ");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            }
            case "FilesVaultFragment": {
                Log.e("TAG", "onBackPressed:VideoVaultFragment ");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            }

            case "CameraVaultFragment": {
                Log.e("TAG", "onBackPressed:CameraVaultFragment ");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            }
            default:
                finish();
        }

    }

    void requestPermissions() {
        // Granted continues to the folder check, denied closes the screen, and the settings route
        // returns through resultLauncher, which runs requestPermissions again.
        PermissionHandler.getInstance().requestPermissions(this, new PermissionHandler.OnListener() {
            @Override
            public void onPermissionGranted() {
                urlPermission(MainActivity.this);
            }

            @Override
            public void onPermissionDenied() {
                finish();
            }

            @Override
            public void onOpenSettings() {
                Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                appSettingsIntent.setData(uri);
                resultLauncher.launch(appSettingsIntent);
            }

            @Override
            public void onPermissionError() {

            }
        });
    }

    private void endPermission() {
        PermissionHandler.getInstance().hideDialog();
        if (resultLauncher != null) {
            resultLauncher.unregister();
        }
    }


    public void urlPermission(Context context) {

        // Below Android 11 no tree URI is needed, and Init runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String hideuri = PreferenceHelper.getHideUri(context);
            if (hideuri != null && !hideuri.trim().equals("")) {
                // Retaking a persistable grant throws SecurityException when no grant exists for
                // that URI. Both catch blocks react the same way: they clear the stored URI and
                // restart through request().
                try {
                    getContentResolver().takePersistableUriPermission(Uri.parse(hideuri), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Init();

                } catch (SecurityException e) {
                    PreferenceHelper.putHideUri(this, "");


                    request();

                } catch (Exception e) {
                    PreferenceHelper.putHideUri(this, "");


                    request();


                }
            } else {
                // No usable URI is stored, so it is reset to an empty string before asking again.
                PreferenceHelper.putHideUri(this, "");


                request();
            }

        } else {
            Init();
        }

    }


    private void request() {
        // The target is the ".UcSafe" folder inside the public Pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/.UcSafe");
        if (file.exists() && file.isDirectory()) {
            Log.e("come", " at if ==> " + file);

            // The picker opens only when the stored URI is empty or does not end with ".UcSafe".
            // Because urlPermission clears the URI before calling request, it normally opens.
            if ((PreferenceHelper.getHideUri(MainActivity.this) == null || PreferenceHelper.getHideUri(MainActivity.this).trim().equals("")) || !PreferenceHelper.getHideUri(MainActivity.this).endsWith(".UcSafe")) {
                askPermission(MainActivity.this, Environment.DIRECTORY_PICTURES + "/.UcSafe/");
            }
        } else {
            // mkdir creates only the last path level. When it returns false, no picker is opened.
            boolean result = file.mkdir();
            Log.e("come", " at else ==> " + result);

            if (result) {
                if (file.exists() && file.isDirectory()) {
                    Log.e("come", " at else if ==> " + file);

                    // Same check as in the branch above, applied to the newly created folder,
                    // except that the stored URI is not trimmed here.
                    if ((PreferenceHelper.getHideUri(MainActivity.this) == null || PreferenceHelper.getHideUri(MainActivity.this).equals("")) || !PreferenceHelper.getHideUri(MainActivity.this).endsWith(".UcSafe")) {
                        askPermission(MainActivity.this, Environment.DIRECTORY_PICTURES + "/.UcSafe/");
                    }
                }
            }
        }
    }

    void askPermission(Activity activity, String path) {
        StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
        StorageVolume volume = sm.getPrimaryStorageVolume();
        // The primary volume supplies a picker intent whose EXTRA_INITIAL_URI holds that volume's
        // root URI.
        Intent intent = volume.createOpenDocumentTreeIntent();
        Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        String scheme = uri.toString();
        Uri uri1 = null;
        String uri2 = PreferenceHelper.getHideUri(MainActivity.this);
        // With no stored URI, a root URI ending in "/root/<id>" becomes
        // "/document/<id>%3APictures%2F.UcSafe%2F". "%3A" and "%2F" are the escaped ":" and "/" of
        // a document ID. This calls trim() directly, so the stored value must not be null.
        if (uri2.trim().isEmpty()) {
            // Point the picker at the hidden folder on the primary volume
            scheme = scheme.replace("/root/", "/document/");
            scheme += "%3A" + path.replace("/", "%2F");
            uri1 = Uri.parse(scheme);
            Log.e("uri", "3 ==> " + uri1);
        } else {
            // A stored URI is used as the starting point instead.
            uri1 = Uri.parse(uri2);
        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri1);

        try {


            // The result arrives in onActivityResult under REQUEST_HIDE_DATA.
            activity.startActivityForResult(intent, REQUEST_HIDE_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("come", "==> at askPermission");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Hides any open permission dialog and unregisters the settings launcher.
        endPermission();
    }
}
