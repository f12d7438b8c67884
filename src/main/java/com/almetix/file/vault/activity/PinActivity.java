/*
 * Runs the four-digit PIN screen that must be passed before DashboardActivity opens, and the same
 * screen is used to set or change the PIN. Digit touches append to pinNo, and setPinText redraws
 * the four dots; on the fourth digit it calls checkPin, which compares the entry with the password
 * Init read from user row 1. A match opens the dashboard, or in change mode restarts this activity
 * with NewPin set, and a new PIN goes to ConfirmPinActivity. A mismatch clears the entry and shows
 * the forgot-password link, and outside change mode it may capture a photo through the hidden
 * camera started in Init. Fingerprint unlock, a banner ad and saving a camera thumbnail run beside
 * the keypad.
 */
package com.almetix.file.vault.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.hiddencamera.CameraConfig;
import com.almetix.file.vault.hiddencamera.HiddenCameraActivity;
import com.almetix.file.vault.hiddencamera.HiddenCameraUtils;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.PermissionHandler;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import me.aflak.libraries.callback.FingerprintSecureCallback;
import me.aflak.libraries.utils.FingerprintToken;
import me.aflak.libraries.view.Fingerprint;

/**
 * Extends HiddenCameraActivity, which supplies startCamera, stopCamera and takePicture. The
 * activity itself is the click listener, touch listener and fingerprint callback for its own
 * views, so those callbacks share the fields below.
 */
public class PinActivity extends HiddenCameraActivity implements View.OnClickListener, FingerprintSecureCallback, View.OnTouchListener {
    ImageView iv_doen, iv_cam, iv_pin1, iv_pin2, iv_pin3, iv_pin4;
    TextView tv_fingerprint;
    TextView tv_pinhint;
    TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9, tv_0, tvForgotPassword;
    /**
     * pinNo holds the digits typed so far, normally zero to four characters. oldPin holds the
     * stored password that Init loads, and checkPin compares pinNo against it.
     */
    String pinNo = "",oldPin = "";

    public static final int CAMERA_PIC_REQUEST = 1111;
    /**
     * Mode flags read from the launch intent in Init. NewPin means a PIN is being chosen, and
     * ChangePin means the current PIN must be entered first. With both false, the screen is a
     * plain unlock.
     */
    boolean NewPin = false,ChangePin = false;
    DatabaseHelper databaseHelper;
    /**
     * Makes sure the folders at Utils.hideImage and Utils.worngPwd exist. The first uses mkdir, so
     * its parent must already exist; the second uses mkdirs, so missing parents are created too.
     * Init calls this each time it runs.
     */
    public static void createImageDir() {
        File file = new File(Utils.hideImage);
        if (!file.exists()) {
            file.mkdir();
            Log.e("TAG", "createImageDir: mkdir");
        }
        File file2 = new File(Utils.worngPwd);
        if (!file2.exists()) {
            file2.mkdirs();
        }
    }

    @Override
    public void onBackPressed() {
        if (ChangePin) {
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
            finish();
            return;
        }

        Log.e("TAG", "onBackPressed: " + ChangePin );

        if (getIntent().getBooleanExtra("isFromEmail", false)) {
            Log.e("PinActivity", "onBackPressed: isFromEmail");
            finishAffinity();
            return;
        }

        Log.e("PinActivity", "onBackPressed: isFromBackground" + isFromBackground);
        if (getIntent().getBooleanExtra("Change_Pin", false)) {
            Log.e("PinActivity", "onBackPressed: isFromEmail");
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
            finish();
            return;
        }
        // hasExtra tests only whether the key is present, so a launch carrying isFromSplash=false
        // still takes this branch.
        if (getIntent().hasExtra("isFromSplash")) {
            finishAffinity();
            return;
        }
        if (PreferenceHelper.getBooleanValue(this, PreferenceHelper.FIRST_BACK, true)) {
            PreferenceHelper.setBooleanValue(this, PreferenceHelper.FIRST_BACK, false);
            finishAffinity();
        }
    }

    /**
     * Request code whose result stores a persistable document-tree URI in onActivityResult.
     */
    private static final int REQUEST_HIDE_PHOTOS = 2000;
    Context mContext;
    FrameLayout adContainer;

    /**
     * Loads the adaptive banner into banner_container through the shared AdmobAdManager when a
     * network is available. When the ad loads, the card is shown and the large shimmer placeholder
     * hidden. Without a network the whole ad card is hidden. onCreate must look up the ad views
     * before this runs.
     */
    public void showBannerAd() {
        if (Utils.isNetworkAvailable(this)) {
            admobAdManager.LoadAdaptiveBanner(this, EasyApplication.googleMobileAdsConsentManager, clMainContainer, banner_container, shimmerFrameLayout, AdsTypes.SetPinAds, fb_banner_native_ads, new AdEventListener() {
                @Override
                public void onAdLoaded(Object object, String status) {
                    clMainContainer.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onLoadError(String error) {

                }
            });
        } else {
            clMainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Alternative banner path using the small shimmer. Unlike showBannerAd, it makes adContainer
     * and the card visible before the load starts, not only after it.
     */
    public void showFbBannerAd() {
        if (Utils.isNetworkAvailable(this)) {
            adContainer.setVisibility(View.VISIBLE);
            clMainContainer.setVisibility(View.VISIBLE);
            admobAdManager.loadAdFbBanner(this, clMainContainer, banner_container, shimmerFrameLayoutSmall, AdsTypes.SetPinAds, new AdEventListener() {
                @Override
                public void onAdLoaded(Object object, String status) {
                    clMainContainer.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onLoadError(String error) {

                }
            });
        } else {
            clMainContainer.setVisibility(View.GONE);
        }
    }

    AdmobAdManager admobAdManager;
    FrameLayout clMainContainer;
    FrameLayout banner_container;
    ShimmerFrameLayout shimmerFrameLayout, shimmerFrameLayoutSmall;
    NativeAdLayout fb_banner_native_ads;

    /**
     * Set from the launch extra in onCreate; onBackPressed only logs it.
     */
    private Boolean isFromBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.updateLanguage(this);


        setContentView(R.layout.activity_pin);
        admobAdManager = AdmobAdManager.getInstance();
        Log.e("PinActivity", "onCreate isFromSplash: " + getIntent().getBooleanExtra("isFromSplash", false));
        Utils.setFullScreenView(this);
        Log.e("AHSGSCXVGHxcgha", Calendar.getInstance().getTime() + "::");
        mContext = this;
        Constant.isSplashScreen = true;

        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Log.i("PinActivity", "someActivityResultLauncher : " + result.getResultCode());

                    requestPermissions();
                });

        isFromBackground = getIntent().getBooleanExtra("isFromBackground", false);


        // Init runs before the ad views are looked up, because it needs only the keypad, hint and
        // fingerprint views.
        Init();

        banner_container = findViewById(R.id.banner_container);
        shimmerFrameLayout = findViewById(R.id.shimmer_container_banner);
        shimmerFrameLayoutSmall = findViewById(R.id.shimmer_container_banner_small);
        adContainer = findViewById(R.id.adContainer);
        clMainContainer = findViewById(R.id.card_adContainer);
        fb_banner_native_ads = findViewById(R.id.fb_banner_native_ads);

        PreferenceHelper.getHideUri(this);
        // Records that the permission screen is done; the check only skips a write when the flag
        // is already true.
        if (PreferenceHelper.getBooleanValue(this, PreferenceHelper.PERMISSION_SCREEN_DONE, false) == false) {
            PreferenceHelper.setBooleanValue(this, PreferenceHelper.PERMISSION_SCREEN_DONE, true);
        }

        // On the first run, which isFirstTime defaults to, no ad is requested and every
        // placeholder is hidden. Later runs show the large shimmer while showBannerAd loads.
        if (PreferenceHelper.getBooleanValue(mContext, PreferenceHelper.isFirstTime, true) == true) {
            shimmerFrameLayoutSmall.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            fb_banner_native_ads.setVisibility(View.GONE);
        } else {
            shimmerFrameLayoutSmall.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            fb_banner_native_ads.setVisibility(View.GONE);
            showBannerAd();
        }
    }


    ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Asks PermissionHandler for permissions. On a grant, Init runs again to rebind the views and
     * possibly start the camera. When the handler asks for settings, the app details page opens
     * through resultLauncher, whose callback calls this method again, so each return from settings
     * repeats the request.
     */
    private void requestPermissions() {
        PermissionHandler.getInstance().requestPermissions(this, new PermissionHandler.OnListener() {
            @Override
            public void onPermissionGranted() {
                Init();
            }

            @Override
            public void onOpenSettings() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI with this app's own package name selects its details page in
                // system settings.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                resultLauncher.launch(intent);
            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionError() {

            }
        });
    }

    /**
     * Reads the mode flags, loads the stored password into oldPin, binds the views and chooses the
     * hint by mode. It can run more than once, from onCreate and after a permission grant, so it
     * resets pinNo, sets up the listeners and rebuilds the camera config each time.
     */
    private void Init() {
        // When the intent has no extras, the flags keep their previous values.
        if (getIntent().getExtras() != null) {
            NewPin = getIntent().getBooleanExtra("NewPin", false);
            ChangePin = getIntent().getBooleanExtra("ChangePin", false);
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        createImageDir();
        databaseHelper = DatabaseHelper.getInstance(mContext);
        String password = "";
        pinNo = "";

        // The result of getUser(1L) is used directly, so a user row with id 1 must exist before
        // this screen opens.
        password = databaseHelper.getUser(1L).getPwd();
        oldPin = password;

        iv_pin1 = findViewById(R.id.iv_pin1);
        iv_pin2 = findViewById(R.id.iv_pin2);
        iv_pin3 = findViewById(R.id.iv_pin3);
        iv_pin4 = findViewById(R.id.iv_pin4);
        tv_pinhint = findViewById(R.id.tv_pinhint2);
        tv_fingerprint = findViewById(R.id.tv_fingerprint);

        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);
        tv_8 = findViewById(R.id.tv_8);
        tv_9 = findViewById(R.id.tv_9);
        tv_0 = findViewById(R.id.tv_0);

        tvForgotPassword = findViewById(R.id.tvForgotPassword);

        iv_doen = findViewById(R.id.iv_done);
        iv_cam = findViewById(R.id.iv_cam);
        // NewPin is tested first, so when both flags are true, as after the change-mode restart in
        // checkPin, the new-password hint wins.
        if (NewPin) {
            iv_cam.setVisibility(View.INVISIBLE);
            tv_pinhint.setText(getString(R.string.enter_new_password));
        } else if (ChangePin) {
            iv_cam.setVisibility(View.INVISIBLE);
            tv_pinhint.setText(getString(R.string.enter_old_password));
        } else {
            tv_pinhint.setText(getString(R.string.enter_pin));
            if (password != null && password.equalsIgnoreCase("")) {
                iv_cam.setVisibility(View.INVISIBLE);
            } else {
                iv_cam.setVisibility(View.INVISIBLE);
            }
        }

        chekFingerPrint();


        iv_doen.setOnClickListener(this);
        iv_cam.setOnClickListener(this);

        // Digits use a touch listener rather than click, so each digit registers on finger-down;
        // see onTouch.
        tv_1.setOnTouchListener(this);
        tv_2.setOnTouchListener(this);
        tv_3.setOnTouchListener(this);
        tv_4.setOnTouchListener(this);
        tv_5.setOnTouchListener(this);
        tv_6.setOnTouchListener(this);
        tv_7.setOnTouchListener(this);
        tv_8.setOnTouchListener(this);
        tv_9.setOnTouchListener(this);
        tv_0.setOnTouchListener(this);
        tv_fingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chekFingerPrint();
            }
        });

        // Front camera, rotated 270 degrees, used for the intruder selfie
        mCameraConfig = new CameraConfig()
                .getBuilder(this)
                .setCameraFacing(1)
                .setCameraResolution(7821)
                .setImageFormat(545)
                .setImageRotation(270)
                .build();
        // The hidden camera starts in any mode, but only when camera permission is already granted
        // and the stored password is non-empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (password != null && !password.equalsIgnoreCase("")) {
                startCamera(mCameraConfig);
            }
        }
        // Stops the hidden camera before leaving for SetEmailActivity with request code 203. A
        // RESULT_OK for 203 then finishes this screen with RESULT_OK in onActivityResult.
        tvForgotPassword.setOnClickListener(v -> {
            stopCamera();
            Intent i = new Intent(mContext, SetEmailActivity.class);
            i.putExtra("QType", "Forgot");
            i.putExtra("changePin", ChangePin);
            startActivityForResult(i, 203);
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Returns at once when the isFingerprint preference is false. On API 23 and up in unlock mode,
     * it checks for hardware and enrolled fingers and starts a scan only when the preference reads
     * true. In NewPin or ChangePin mode it changes nothing. If the key was never written, the
     * first read defaults to true and passes, but the later read defaults to false, so the button
     * is hidden and no scan starts. Below API 23, or without a FingerprintManager, the preference
     * is switched off, so later calls stop at the first check.
     */
    private void chekFingerPrint() {
        if (!PreferenceHelper.getBooleanValue(mContext, "isFingerprint", true)) {
            return;
        }
        Fingerprint fpa = findViewById(R.id.activity_view_example_fingerprint);
        fpa.refreshView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (NewPin || ChangePin) {

            } else {
                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                if (fingerprintManager != null) {
                    if (!fingerprintManager.isHardwareDetected()) {
                        tv_fingerprint.setVisibility(View.GONE);
                    } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                        tv_fingerprint.setVisibility(View.GONE);
                    } else if (PreferenceHelper.getBooleanValue(mContext, "isFingerprint", false)) {
                        // Authenticates under the key name KeyName2. Outcomes arrive in
                        // onAuthenticationSucceeded and the other FingerprintSecureCallback
                        // methods on this activity.
                        fpa.callback(this, "KeyName2").circleScanningColor(android.R.color.black).fingerprintScanningColor(R.color.colorAccent).authenticate();
                        tv_fingerprint.setVisibility(View.VISIBLE);
                    } else {
                        tv_fingerprint.setVisibility(View.GONE);
                    }
                } else {
                    tv_fingerprint.setVisibility(View.GONE);
                    PreferenceHelper.setBooleanValue(mContext, "isFingerprint", false);
                }
            }
        } else {
            PreferenceHelper.setBooleanValue(mContext, "isFingerprint", false);
            tv_fingerprint.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cam:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_PIC_REQUEST);
                break;

            case R.id.iv_done:
                backButtonClick();
                break;
        }
        setVibrator();
    }


    Vibrator vibrator;

    /**
     * Gives a 100 ms pulse when the VIBRATOR preference is on, which is the default. API 26 and up
     * uses VibrationEffect; older versions use the millisecond overload. vibrator stays null until
     * Init runs, and the null checks cover that.
     */
    public void setVibrator() {
        if (PreferenceHelper.getBooleanValue(mContext, "VIBRATOR", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            } else {
                if (vibrator != null) {
                    vibrator.vibrate(100);
                }
            }
        }
    }

    /**
     * setPinText calls this when the fourth digit arrives. Outside NewPin mode with a stored
     * password set, it compares pinNo case-insensitively. A mismatch resets the entry; a match in
     * change mode restarts as NewPin, and any other match unlocks. With an empty stored password,
     * or in NewPin mode, an entry of four or more digits is passed to ConfirmPinActivity.
     */
    private void checkPin() {
        if (!NewPin) {
            // A null stored password enters this branch and also fails the comparison below, so
            // with oldPin null every entry takes the wrong-PIN path.
            if (oldPin == null || !oldPin.equalsIgnoreCase("")) {
                if (oldPin == null || !oldPin.equalsIgnoreCase(pinNo)) {
                    pinNo = "";
                    setPinText();
                    Log.e("PinActivity", "checkPin: else");
                    // The link text is a fixed 16-character string, and the underline span covers
                    // all of it, from 0 to content.length().
                    SpannableString content = new SpannableString("Forgot Password?");
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    tvForgotPassword.setText(content);
                    tvForgotPassword.setVisibility(View.VISIBLE);


                    // No photo is taken in change mode. Otherwise the Intruder_selfie preference,
                    // on by default, decides. A capture exception is only printed, so the
                    // wrong-PIN toast below still appears.
                    if (!ChangePin) {
                        if(PreferenceHelper.getBooleanValue(mContext,"Intruder_selfie",true))
                        {
                            try {
                                takePicture();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }


                    AppUtils.showToast(mContext, R.string.wrong_pwd);

                } else if (ChangePin) {

                    // Reuses the current intent, which still carries ChangePin true, and adds
                    // NewPin. The restarted Init therefore sees both flags and shows the
                    // new-password hint. Transitions are turned off on both sides of the finish
                    // and restart.
                    Intent intent = getIntent();
                    overridePendingTransition(0, 0);
                    intent.putExtra("NewPin", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {

                    // isFromPin records that the PIN gate was passed. With the isFromBack extra
                    // the activity only finishes, which uncovers the screen beneath it; otherwise
                    // it opens the dashboard first.
                    PreferenceHelper.setBooleanValue(this, "isFromPin", true);
                    pinNo = "";
                    Log.e("hjdbvjhbvs", "HOMESCREEEN::" + Calendar.getInstance().getTime());
                    if (!getIntent().getBooleanExtra("isFromBack", false)) {
                        startActivity(new Intent(mContext, DashboardActivity.class));
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        finish();
                    }

                }
            } else if (pinNo.length() >= 4) {
                // Passes the typed PIN and mode flags to ConfirmPinActivity and finishes this
                // screen. It then clears pinNo and oldPin and resets all four dots to empty.
                Intent i = new Intent(mContext, ConfirmPinActivity.class);
                i.putExtra("pin", pinNo);
                i.putExtra("NewPin", NewPin);
                i.putExtra("Change_Pin", getIntent().getBooleanExtra("Change_Pin", false));
                startActivityForResult(i, 201);
                finish();
                overridePendingTransition(0, 0);
                pinNo = "";
                oldPin = "";
                NewPin = getIntent().getBooleanExtra("NewPin", false);
                iv_pin1.setImageResource(R.drawable.pin_dots);
                iv_pin2.setImageResource(R.drawable.pin_dots);
                iv_pin3.setImageResource(R.drawable.pin_dots);
                iv_pin4.setImageResource(R.drawable.pin_dots);
            } else {
                AppUtils.showToast(mContext, R.string.min_digit_msg);
            }
        } else if (pinNo.length() >= 4) {
            // NewPin mode skips the comparison with the stored password and goes straight to
            // confirmation.
            Intent i = new Intent(mContext, ConfirmPinActivity.class);
            i.putExtra("pin", pinNo);
            i.putExtra("NewPin", NewPin);
            i.putExtra("Change_Pin", getIntent().getBooleanExtra("Change_Pin", false));
            startActivityForResult(i, 201);
            finish();
            overridePendingTransition(0, 0);
            pinNo = "";
            oldPin = "";
            NewPin = getIntent().getBooleanExtra("NewPin", false);
            iv_pin1.setImageResource(R.drawable.pin_dots);
            iv_pin2.setImageResource(R.drawable.pin_dots);
            iv_pin3.setImageResource(R.drawable.pin_dots);
            iv_pin4.setImageResource(R.drawable.pin_dots);
        } else {
            AppUtils.showToast(mContext, R.string.min_digit_msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removes the last digit and redraws; nothing happens on an empty entry. For example, going
     * from one digit to none reaches the final branch of setPinText, which clears all four dots.
     */
    private void backButtonClick() {
        if (pinNo.length() > 0) {
            pinNo = pinNo.substring(0, pinNo.length() - 1);
            setPinText();

        }
    }

    /**
     * Fills as many dots as there are digits, in order. At exactly four it calls checkPin. Any
     * other length, zero or over four, resets pinNo and empties every dot, so a touch after a full
     * entry starts over instead of growing it.
     */
    public void setPinText() {
        if (pinNo.length() == 1) {
            iv_pin1.setImageResource(R.drawable.pin_dots_fill);
            iv_pin2.setImageResource(R.drawable.pin_dots);
            iv_pin3.setImageResource(R.drawable.pin_dots);
            iv_pin4.setImageResource(R.drawable.pin_dots);
        } else if (pinNo.length() == 2) {
            iv_pin1.setImageResource(R.drawable.pin_dots_fill);
            iv_pin2.setImageResource(R.drawable.pin_dots_fill);
            iv_pin3.setImageResource(R.drawable.pin_dots);
            iv_pin4.setImageResource(R.drawable.pin_dots);
        } else if (pinNo.length() == 3) {
            iv_pin1.setImageResource(R.drawable.pin_dots_fill);
            iv_pin2.setImageResource(R.drawable.pin_dots_fill);
            iv_pin3.setImageResource(R.drawable.pin_dots_fill);
            iv_pin4.setImageResource(R.drawable.pin_dots);
        } else if (pinNo.length() == 4) {
            iv_pin1.setImageResource(R.drawable.pin_dots_fill);
            iv_pin2.setImageResource(R.drawable.pin_dots_fill);
            iv_pin3.setImageResource(R.drawable.pin_dots_fill);
            iv_pin4.setImageResource(R.drawable.pin_dots_fill);
            checkPin();
        } else {
            pinNo = "";
            iv_pin1.setImageResource(R.drawable.pin_dots);
            iv_pin2.setImageResource(R.drawable.pin_dots);
            iv_pin3.setImageResource(R.drawable.pin_dots);
            iv_pin4.setImageResource(R.drawable.pin_dots);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 201 || requestCode == 203) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == CAMERA_PIC_REQUEST) {
                if (data != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    saveImage(photo);
                }

            } else if (requestCode == REQUEST_HIDE_PHOTOS) {
                if (data.getData() != null) {
                    try {

                        Uri treeUri = data.getData();
                        // Taking a persistable read and write grant keeps the tree URI usable
                        // after the app process restarts.
                        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Log.e("onActivityResult", "treeUri--->> " + treeUri.toString());
                        PreferenceHelper.putHideUri(this, treeUri.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to Utils.nohideImage, named
     * IMG_<timestamp>.jpg.bin, replacing any file with that name. It then inserts a database row
     * pairing the plain .jpg name and a path under external storage with the stored file's path
     * and its size as file.length() reports it after the write.
     */
    private void saveImage(Bitmap bitmap) {
       File file2 = new File(Utils.nohideImage);
        file2.mkdirs();
        String source = AppUtils.getTimeStamp();
        String filename = "IMG_" + source + ".jpg.bin";
        String imgname = "IMG_" + source + ".jpg";
        File file = new File(file2, filename);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the DCMI folder is created here. The path built from it goes into the database row,
        // and no image is written there.
        File mediastorageLocation = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCMI");
        mediastorageLocation.mkdirs();
        String filePath = mediastorageLocation.getAbsolutePath() + "/" + imgname;
        databaseHelper.insertImage(imgname, filePath, file.getAbsolutePath(), file.length(), "image/jpg");

    }

    /*   HiddenCamera methode and call back  */

    private CameraConfig mCameraConfig;

    /**
     * Callback from the hidden camera after takePicture; the captured file's path is only logged.
     */
    @Override
    public void onImageCapture(File imageFile) {
        Log.e("TAG", "onImageCapture: " + imageFile.getAbsolutePath());
    }

    @Override
    public void onCameraError(int errorCode) {
        switch (errorCode) {
            case 9854:
                AppUtils.showToast(mContext, R.string.error_cannot_write);
                break;
            case 5472:
                AppUtils.showToast(mContext, R.string.error_cannot_get_permission);
                break;
            case 3136:
                HiddenCameraUtils.openDrawOverPermissionSetting(this);
                break;
            case 8722:
                AppUtils.showToast(mContext, R.string.error_not_having_camera);
                break;
        }
    }

    @Override
    public void onAuthenticationSucceeded() {
        Log.e("FingureCheck", "onAuthenticationSucceeded");
        if (!NewPin && !ChangePin) {
            PreferenceHelper.setBooleanValue(mContext, "isFromPin", true);
            Log.e("hjdbvjhbvs", "HOMESCREEEN:::" + Calendar.getInstance().getTimeInMillis() + "::");
            if (!getIntent().getBooleanExtra("isFromBack", false)) {
                startActivity(new Intent(mContext, DashboardActivity.class));
                overridePendingTransition(0, 0);
            }
            finish();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        Log.e("FingureCheck", "onAuthenticationFailed");
    }

    @Override
    public void onNewFingerprintEnrolled(FingerprintToken fingerprintToken) {
        Log.e("FingureCheck", "onNewFingerprintEnrolled");
    }

    @Override
    public void onAuthenticationError(int errorCode, String error) {
        Log.e("FingureCheck", "onAuthenticationError:" + errorCode + ":" + error);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.tv_0:
                    pinNo = pinNo + "0";
                    setPinText();
                    break;

                case R.id.tv_1:
                    pinNo = pinNo + "1";
                    setPinText();
                    break;
                case R.id.tv_2:
                    pinNo = pinNo + "2";
                    setPinText();
                    break;
                case R.id.tv_3:
                    pinNo = pinNo + "3";
                    setPinText();
                    break;
                case R.id.tv_4:
                    pinNo = pinNo + "4";
                    setPinText();
                    break;
                case R.id.tv_5:
                    pinNo = pinNo + "5";
                    setPinText();
                    break;
                case R.id.tv_6:
                    pinNo = pinNo + "6";
                    setPinText();
                    break;
                case R.id.tv_7:
                    pinNo = pinNo + "7";
                    setPinText();
                    break;
                case R.id.tv_8:
                    pinNo = pinNo + "8";
                    setPinText();
                    break;
                case R.id.tv_9:
                    pinNo = pinNo + "9";
                    setPinText();
                    break;
            }
            // The vibration runs on any ACTION_DOWN this listener receives, even from a view that
            // matches no digit case.
            setVibrator();
        }
        return true;
    }

    private void changeViewDesign(View view, boolean isChange) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (isChange) {
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_blue));
            } else {
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle));

            }
        }
    }
}
