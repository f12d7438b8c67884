/*
 * Runs the launch screen and chooses the first destination. On a first launch (FIRST_TIME unset)
 * it shows a Get Started panel with policy links; tapping the button clears the flag and, when
 * online, gathers ad consent behind a progress dialog before continuing. On later launches it
 * shows the ad panel and continues after 3 seconds. startNextProcess sends the user to language
 * selection until a language is chosen, then to the permission screen while PERMISSION_SCREEN_SHOW
 * is at most 1, and otherwise to PinActivity. It also preloads an interstitial, sets the static
 * flags AppOpenManagerNew.isShowingAd and Constants.isSplashScreen, and clears
 * AppOpenManagers.isLocked when the screen turns off.
 */
package com.almetix.file.vault.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagerNew;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.ads.GoogleMobileAdsConsentManager;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.Constants;
import com.almetix.file.vault.ui.utils.OperationUtils;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    long timerMax = 12000L;
    ImageView appIcon;
    LinearLayout llAds, llGetStarted;

    CheckBox checkbox;
    AppCompatTextView tvPrivacyPolicy;
    AppCompatButton btnGetStarted;

    /**
     * Runs for 3 seconds, ignores ticks, and on finish sets AdmobAdManager.isAdCountTimeOver.
     * showInterstitialAd starts it and hands it to the ad manager, and back navigation cancels it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            AdmobAdManager.isAdCountTimeOver = true;
        }
    };

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Utils.updateLanguage(SplashActivity.this);
        AppOpenManagerNew.isShowingAd = true;
        Utils.setFullScreenView(this);

        setContentView(R.layout.activity_splash);


        appIcon = findViewById(R.id.app_icon);

        // Consent info is refreshed on every launch, but both callbacks are empty, so the splash
        // flow does not wait for the result.
        EasyApplication.googleMobileAdsConsentManager.CheckRequestConsentInfoUpdate(this,
                new GoogleMobileAdsConsentManager.ConcentMangaerRequestAd() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });

        // The interstitial is preloaded only when the shared consent manager exists.
        if (EasyApplication.googleMobileAdsConsentManager != null) {
            loadInterstitialAd();
        }
        try {
            // Above API 27 (O_MR1) the ic_logo drawable is shown, otherwise the launcher mipmap;
            // if loading fails, the icon from the layout stays.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                appIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_logo));
            } else {
                appIcon.setImageDrawable(getDrawable(R.mipmap.ic_launcher));
            }
        } catch (Exception ignored) {

        }
        // Only ACTION_SCREEN_OFF is in the filter, so intentReceiver receives screen-off events
        // only.
        registerReceiver(intentReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // Sticky immersive mode hides the navigation bar; a swipe brings it back for a moment.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        Constants.isSplashScreen = true;

        if (!getIntent().hasExtra("fromBack")) {

            timerMax = 500L;
        } else {
            timerMax = 500L;

        }
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        checkbox = findViewById(R.id.checkbox);
        btnGetStarted = findViewById(R.id.btnGetStarted);
        llGetStarted = findViewById(R.id.llGetStarted);
        llAds = findViewById(R.id.llAds);
        // FIRST_TIME defaults to true, so a fresh install with nothing stored sees the Get Started
        // panel.
        if (PreferenceHelper.getBooleanValue(SplashActivity.this, PreferenceHelper.FIRST_TIME, true)) {
            llGetStarted.setVisibility(View.VISIBLE);
            llAds.setVisibility(View.GONE);
        } else {
            llGetStarted.setVisibility(View.GONE);
            llAds.setVisibility(View.VISIBLE);
            // Returning users see the ad panel and move on 3000 ms later without tapping.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startNextProcess();
                }
            }, 3000);
        }

        SpannableString ss = new SpannableString("By clicking allow access, you are agree to privacy policy & Terms and conditions");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openLink(getString(R.string.txt_term_conditions), getString(R.string.term_conditions));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openLink(getString(R.string.txt_privacy_policy), getString(R.string.privacy_policy));
            }
        };
        ss.setSpan(clickableSpan2, 43, 57, 0);
        ss.setSpan(clickableSpan, 60, 80, 0);

        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 43, 57, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 60, 80, 0);

        ss.setSpan(new UnderlineSpan(), 43, 57, 0);
        ss.setSpan(new UnderlineSpan(), 60, 80, 0);

        // The agreement text is HTML whose two anchors point at the policy and terms URLs from
        // string resources; LinkMovementMethod makes the anchors respond to taps.
        tvPrivacyPolicy.setText(Html.fromHtml("By clicking 'Get Started' you are agree to <a href='"
                + getString(R.string.privacy_policy) + "'><b> Privacy Policy </b></a> & <a href='"
                + getString(R.string.term_conditions) + "'><b> Terms and conditions</b></a>."));
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(this, R.color.appColor));

        btnGetStarted.setOnClickListener(view -> {
            // The flag is cleared before the network check, so even an offline tap keeps the Get
            // Started panel from showing on later launches.
            PreferenceHelper.setBooleanValue(SplashActivity.this, PreferenceHelper.FIRST_TIME, false);
            if (Utils.isNetworkAvailable(SplashActivity.this)) {
                // The progress dialog stays up until the gatherConsent callback hides it.
                AppUtils.showProgressDialog(SplashActivity.this, R.string.please_wait_msg);
                requestConsent();
            } else {
                // Offline, consent is skipped and the flow continues after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNextProcess();
                    }
                }, 500);
            }
        });
    }

    public void loadInterstitialAd() {

        AdmobAdManager.getInstance().loadInterstitialAd(SplashActivity.this,
                getString(R.string.home_intertial_id),
                EasyApplication.googleMobileAdsConsentManager);
    }

    /**
     * Starts the 3-second countdown and loads and shows the interstitial; closing the ad, failing
     * to load it, or having no network all end in gotoFinalActivity.
     */
    public void showInterstitialAd() {
        countDownTimer.start();
        if (Utils.isNetworkAvailable(this)) {
            AdmobAdManager.getInstance().loadAndShowInterstitialAds(SplashActivity.this,
                    EasyApplication.googleMobileAdsConsentManager, countDownTimer,
                    getResources().getString(R.string.home_intertial_id), new AdEventListener() {
                        @Override
                        public void onAdLoaded(Object ad, @NonNull String message) {

                        }

                        @Override
                        public void onAdClosed() {

                            gotoFinalActivity();

                        }

                        @Override
                        public void onLoadError(String type) {

                            gotoFinalActivity();

                        }
                    });
        } else {
            gotoFinalActivity();
        }
    }

    public void loadLanguageScreenNativeAd() {
    }

    private void openLink(String title, String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy))));
    }

    /**
     * Resets CLICK_PERMISSION_BUTTON to false and opens PermissionActivity with no transition
     * animation before finishing.
     */
    private void gotoPermission() {
        PreferenceHelper.setBooleanValue(this,
                PreferenceHelper.CLICK_PERMISSION_BUTTON, false);
        Intent mainIntent = new Intent(SplashActivity.this, PermissionActivity.class);
        startActivity(mainIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * PinActivity receives "isFromSplash" set to true and starts 500 ms later; this activity
     * finishes inside that same delayed task.
     */
    private void gotoFinalActivity() {
        final Intent mainIntent = new Intent(this, PinActivity.class);
        mainIntent.putExtra("isFromSplash", true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(mainIntent);
                SplashActivity.this.finish();

            }
        }, 500);
    }

    public void requestConsent() {
        // The callback ignores consentError, so success and failure both hide the dialog and
        // continue the flow.
        EasyApplication.googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    // Consent has been gathered.
                    AppUtils.hideProgressDialog();
                    initializeMobileAdsSdk();
                }
        );

        EasyApplication.googleMobileAdsConsentManager.canRequestAds();
    }

    /**
     * Only schedules startNextProcess 500 ms later; no ads SDK call happens in this method.
     */
    private void initializeMobileAdsSdk() {
        Log.e(TAG, "initializeMobileAdsSdk--> : " + "outside");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextProcess();
            }
        }, 500);

    }

    /**
     * Switches to the ad panel, deletes the temp folder, and then picks the first matching route
     * in order. With LANGUAGE_CHECK false, the language screen opens; with it true but
     * LANGUAGE_CODE "", the language screen opens; with PERMISSION_SCREEN_SHOW 0 or 1, the
     * permission screen opens; with 2, PinActivity opens.
     */
    private void startNextProcess() {
        llGetStarted.setVisibility(View.GONE);
        llAds.setVisibility(View.VISIBLE);
        // When every permission is already granted, the stored value is raised to 2, so the check
        // below skips the permission screen.
        if (Utils.checkAllPermission(SplashActivity.this)) {
            PreferenceHelper.setIntValue(SplashActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW, 2);
        }
        OperationUtils.deleteTempFolder();

        if (!PreferenceHelper.getBooleanValue(SplashActivity.this, PreferenceHelper.LANGUAGE_CHECK, false)) {
            startActivity(new Intent(SplashActivity.this, LanguageSelectActivity.class)
                    .putExtra("isFromSetting", false));
            overridePendingTransition(0, 0);
            finish();
        } else if (PreferenceHelper.getStringValue(SplashActivity.this, PreferenceHelper.LANGUAGE_CODE, "").isEmpty()) {
            startActivity(new Intent(SplashActivity.this, LanguageSelectActivity.class)
                    .putExtra("isFromSetting", false));
            overridePendingTransition(0, 0);
            finish();
        } else if (PreferenceHelper.getIntValue(SplashActivity.this, PreferenceHelper.PERMISSION_SCREEN_SHOW, 0) <= 1) {
            gotoPermission();
        } else {
            gotoFinalActivity();
        }
    }

    private BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        //When Event is published, onReceive method is called
        public void onReceive(Context c, Intent i) {
            // A screen-off event clears AppOpenManagers.isLocked; any other action is only logged.
            if (i.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Log.e("Screen mode", "Screen is in off State");
                AppOpenManagers.isLocked = false;
            } else if (i.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Log.e("Screen mode", " Screen is in on State");
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, the ad countdown is cancelled, and System.exit(1) then ends
        // the whole process.
        super.onBackPressed();
        countDownTimer.cancel();
        System.exit(1);
    }
}
