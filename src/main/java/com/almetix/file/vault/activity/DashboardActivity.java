/*
 * Runs the vault's home screen. onCreate applies the saved language, requests one interstitial,
 * wires the category tiles to MainActivity with a "Type" extra, loads a banner ad and starts the
 * remote-config chain that stores "adsData" and prefetches each entry's icon and poster into two
 * bitmap maps keyed by title. On first run it seeds preferences with a default list of app
 * shortcuts. The back key first shows a rating dialog until "only_first_time_rate" is stored as
 * true, then an exit confirmation; the rating dialog sends low scores to a feedback email chooser
 * and high scores to the store page. Registration with EventBus in onCreate and unregistration in
 * onDestroy bracket both subscriber methods.
 */
package com.almetix.file.vault.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.MainActivity;
import com.almetix.file.vault.R;
import com.almetix.file.vault.billing.SubscriptionActivity;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.ads.AppOpenManagerNew;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.model.AppDataModel;
import com.almetix.file.vault.model.UpdateLangEvent;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.AppUtils;
import com.almetix.file.vault.ui.utils.Constants;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.RotationRatingBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the EventBus subscriber, the owner of the single rating dialog held in the dialog field
 * and the receiver of several activity results, so its lifecycle methods control all three.
 */
public class DashboardActivity extends AppCompatActivity {
    private static final String TAG = "DashboardActivity";
    /**
     * onActivityResult handles request code 0 as an account pick, reading the "authAccount" extra.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 0;
    /**
     * Assigned in onCreate to the instance being created, giving static access to the most
     * recently created dashboard.
     */
    public static DashboardActivity activity;
    DatabaseHelper databaseHelper;
    Context mContext;
    ImageView iv_home;
    RelativeLayout clAllFiles, clPhotos, clAudio, clVideos, clCamera, clIntruderSelfie;
    FrameLayout adContainer, banner_container, card_adContainer;
    NativeAdLayout fb_banner_native_ads;
    LinearLayout btnPremium, relAdTxtMain;
    AdmobAdManager admobAdManager = null;
    ShimmerFrameLayout shimmer_container_banner;
    /**
     * arrAppIcons1, arrAppTitle and arrAppLinks are parallel arrays: index i of each describes one
     * shortcut, so all three must keep the same length, seven here, or the first-run loop in
     * onCreate reads past the end of one of them.
     */
    String[] arrAppIcons1 = {"ic_google1", "ic_youtube", "ic_facebook", "ic_instagram", "ic_amazon", "ic_flipcart", "ic_jd"};
    String[] arrAppTitle = {"Google", "YouTube", "Facebook", "Instagram", "Amazon", "Flipkart", "Just dial"};
    String[] arrAppLinks = {"https://www.google.com", "https://youtube.com", "https://facebook.com", "https://instagram.com", "https://amazon.com", "https://flipkart.com", "https://www.justdial.com"};
    /**
     * rating and bug hold the rating dialog's state: RateMe resets them to 5 and false, and the
     * rating listener sets bug to true for any score below 4.
     */
    boolean isInterAdsShown = false;
    boolean bug = false;
    float rating = 5;
    String feedback = "";
    /**
     * Set to true in onPause.
     */
    private boolean isActivityPause = false;
    private GoogleAccountCredential credential;
    private AlertDialog dialog;
    /**
     * Counts successful remote-config fetches within this instance; getConfigData stops chaining
     * once it reaches 3.
     */
    int maxTry = 0;
    /**
     * Both maps are keyed by an entry's AppTitle and filled asynchronously from Glide callbacks:
     * this one holds icons, adsbannerBitmapList holds posters, and a repeated title replaces the
     * earlier bitmap.
     */
    HashMap<String, Bitmap> adsBitmapList = new HashMap();
    HashMap<String, Bitmap> adsbannerBitmapList = new HashMap();

    /**
     * Builds a mailto chooser whose body appends rating and device details to the user's text; for
     * example, rating 3.0 with message "slow" yields a body starting "Your message: slow" followed
     * by a blank line and "Rating :3.0".
     */
    public static void reportBug(Context context, String subject, String message, float rating) {
        String displayCountry;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        // SDK_INT is reported as the API level alongside the human-readable release string.
        int i = Build.VERSION.SDK_INT;
        try {
            // The country comes from the network's ISO code rendered as a display name in the
            // default locale; any exception on this path leaves the country empty instead of
            // stopping the report.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            String networkCountryIso = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : "";
            displayCountry = new Locale("", networkCountryIso).getDisplayCountry();
        } catch (Exception e2) {
            e2.printStackTrace();
            displayCountry = "";
        }
        HashMap hashMap = new HashMap();
        String extraInfo = "";
        for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
            if (((String) entry.getKey()).trim().length() > 0) {
                extraInfo = extraInfo + ((String) entry.getKey()) + " : " + (((Boolean) entry.getValue()).booleanValue() ? "YES" : "NO") + "\n";
            }
        }
        // Each device detail sits on its own line so the email body reads as a labeled list: app
        // name, version, device, API level, Android version and country.
        message = "Your message: " + message + "\n\nRating :" + rating + "\nDevice Information - " + context.getResources().getString(R.string.app_name) + "\nVersion : " + versionName + "\nDevice Name : " + deviceName + "\nAndroid API : " + i + "\nAndroid Version : " + androidVersion + "\nCountry : " + displayCountry;
        try {
            // Uri.encode percent-escapes spaces, newlines and separators so the subject, with the
            // app name appended, and the multi-line body stay intact inside the mailto query; with
            // no app able to handle the intent, the exception is swallowed and nothing opens.
            context.startActivity(Intent.createChooser(
                    new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + context.getResources().getString(R.string.feedback) +
                            "?cc=&subject=" + Uri.encode(subject + " " + context.getResources().getString(R.string.app_name)).toString() +
                            "&body=" + Uri.encode(message))), context.getString(R.string.email_choose_from_client)));
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Recreating the activity reruns onCreate, where Utils.updateLanguage is applied before the
     * layout is inflated, so every string reloads in the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(UpdateLangEvent updateLangEvent) {
        recreate();
    }

    /**
     * Shares the name onLanguageEvent with the method above; EventBus routes by parameter type, so
     * a posted Intent arrives here and only logs when its action matches "APP_IS_FOR", ignoring
     * case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(Intent intent) {
        if (intent != null && intent.getAction().equalsIgnoreCase("APP_IS_FOR")) {
            Log.e("AHSGSCXVGHxcgha", Calendar.getInstance().getTime() + ":ssss:");
        }
    }

    // Fetches the remote config up to three times, then caches the ad images.
    public void getConfigData() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The minimum fetch interval of 3000 seconds is 50 minutes, so repeated fetches inside
        // that window can be served from the cached config.
        FirebaseRemoteConfigSettings.Builder minimumFetchIntervalInSeconds = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3000);
        firebaseRemoteConfig.setConfigSettingsAsync(minimumFetchIntervalInSeconds.build());
        // Defaults from the XML resource supply values until a fetch activates remote ones.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults1);
        // The listener is scoped to this activity, so the Tasks API drops it when the activity
        // stops and a fetch finishing after that does not run the chain.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Config params updated: " + task.getResult().booleanValue());
                            String string = firebaseRemoteConfig.getString("adsData");
                            // An empty value or the literal "none" is skipped, leaving whatever
                            // ADS_DATA was stored before.
                            if (!TextUtils.isEmpty(string) && !string.equalsIgnoreCase("none")) {
                                PreferenceHelper.setStringValue(DashboardActivity.this, PreferenceHelper.ADS_DATA, string);
                            }
                            // Trace: the first success sets maxTry to 1 and fetches again, the
                            // second sets 2 and fetches again, and the third sets 3 and calls
                            // getAndSaveBitmaps; a failed fetch ends the chain with no bitmap
                            // loading.
                            maxTry++;
                            if (maxTry < 3) {
                                getConfigData();
                            } else {
                                getAndSaveBitmaps();
                            }
                        }
                    }
                });
    }

    private void getAndSaveBitmaps() {
        // Expects JSON shaped as an object whose "adsData" array holds entries with AppTitle,
        // AppIcon and AppPoster; if nothing has been stored, parsing fails and the catch below
        // ends the method before any request.
        String stringValue = PreferenceHelper.getStringValue(this, PreferenceHelper.ADS_DATA, "");
        try {
            JSONArray jsonArray = new JSONObject(stringValue).getJSONArray("adsData");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // optString returns an empty string for a missing key, so an entry without a title
                // still stores its bitmaps, under that empty key.
                String appTitle = jsonObject.optString("AppTitle");
                String appIcon = jsonObject.optString("AppIcon");
                String appPoster = jsonObject.optString("AppPoster");
                // submit() starts a load with no view target, so the listener is the only place
                // the decoded bitmap is kept; returning false lets Glide finish its normal
                // handling of the request.
                Glide.with(this).asBitmap()
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                adsBitmapList.put(appTitle, bitmap);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                        }).load(appIcon).submit();
                // The poster uses a second, independent request, so an entry can end up with an
                // icon but no poster, or the reverse, when one load fails.
                Glide.with(this).asBitmap()
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                adsbannerBitmapList.put(appTitle, bitmap);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                        }).load(appPoster).submit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The language must be applied before setContentView so the inflated layout picks up
        // localized strings.
        Utils.updateLanguage(this);
        setContentView(R.layout.activity_dashboard);
        // Called before the views are looked up; it needs only this activity and the consent
        // manager, not any view field.
        showInterstitialAd();
        mContext = this;
        activity = DashboardActivity.this;
        getConfigData();
        boolean isShowAd = Constant.isShowAd;
        Constants.isImageSelection = false;
        Utils.setFullScreenView(this);
        // Registration must be paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        Log.e("hjdbvjhbvs", "HOMESCREEEN::" + Calendar.getInstance().getTime());
        Constants.isSplashScreen = false;
        // Makes sure the working directories exist before any tile can open a screen that uses
        // them.
        PinActivity.createImageDir();
        databaseHelper = DatabaseHelper.getInstance(mContext);
        createImageDir();
        TextView textView = findViewById(R.id.tv_tital);
        textView.setText(getString(R.string.text_secure) + " " + getString(R.string.text_folder));
        Constant.isSplashScreen = false;
        Constant.isInterShow = false;
        // FIRST_TIME is written false here, before the consent block at the end of onCreate reads
        // the same key with a default of true.
        PreferenceHelper.setBooleanValue(this, PreferenceHelper.FIRST_TIME, false);
        btnPremium = findViewById(R.id.btnPremium);
        relAdTxtMain = findViewById(R.id.relAdTxtMain);
        iv_home = findViewById(R.id.iv_home);
        clAllFiles = findViewById(R.id.clAllFiles);
        clPhotos = findViewById(R.id.clPhotos);
        clAudio = findViewById(R.id.clAudio);
        clVideos = findViewById(R.id.clVideos);
        clCamera = findViewById(R.id.clCamera);
        clIntruderSelfie = findViewById(R.id.clIntruderSelfie);
        banner_container = findViewById(R.id.banner_container);
        adContainer = findViewById(R.id.adContainer);
        card_adContainer = findViewById(R.id.card_adContainer);
        shimmer_container_banner = findViewById(R.id.shimmer_container_banner);
        fb_banner_native_ads = findViewById(R.id.fb_banner_native_ads);
        // The ad manager must be obtained before init() so showBannerAd has an instance to call.
        admobAdManager = AdmobAdManager.getInstance();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        iv_home.setOnClickListener(view -> {
            startActivity(new Intent(DashboardActivity.this, SettingActivity.class));
        });
        // Each tile opens MainActivity with a "Type" extra that selects its content: Photos,
        // Audio, Videos, Camera or Files.
        clPhotos.setOnClickListener(view -> {
            Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
            intent.putExtra("Type", "Photos");
            startActivity(intent);
        });
        clAudio.setOnClickListener(view -> {
            Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
            intent.putExtra("Type", "Audio");
            startActivity(intent);
        });
        clVideos.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("Type", "Videos");
            startActivity(intent);
        });
        clCamera.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("Type", "Camera");
            startActivity(intent);
        });

        clAllFiles.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("Type", "Files");
            startActivity(intent);
        });

        clIntruderSelfie.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, IntruderActivity.class);
            startActivity(intent);
        });
        // IS_CLICK_HOME tells SubscriptionActivity that the home screen opened it.
        btnPremium.setOnClickListener(view -> {
            Intent intent = new Intent(DashboardActivity.this, SubscriptionActivity.class);
            intent.putExtra(PreferenceHelper.IS_CLICK_HOME, true);
            startActivity(intent);
        });
        // init() runs after all views are found, because the banner loader receives the containers
        // and shimmer view looked up above.
        init();
        // Seeds the shortcut list once: entries are keyed by link in a LinkedHashMap so saved
        // order matches the arrays, and the flag is cleared only after the save.
        if (PreferenceHelper.getBooleanValue(mContext, PreferenceHelper.isFirstTime, true)) {
            LinkedHashMap<String, AppDataModel> arrayList = new LinkedHashMap<>();
            for (int i = 0; i < arrAppTitle.length; i++) {
                arrayList.put(arrAppLinks[i], new AppDataModel(arrAppIcons1[i], arrAppLinks[i], arrAppTitle[i]));
            }
            PreferenceHelper.saveAppData(getApplicationContext(), arrayList);
            PreferenceHelper.setBooleanValue(mContext, PreferenceHelper.isFirstTime, false);
        }
        try {
            if (!PreferenceHelper.getBooleanValue(this, PreferenceHelper.FIRST_TIME, true)) {
                // The static flag is set before initializeConsent runs, so consent is requested at
                // most once per process even if this screen is created again.
                if (EasyApplication.googleMobileAdsConsentManager != null && !EasyApplication.isGoogleConsentInitialize) {
                    EasyApplication.isGoogleConsentInitialize = true;
                    EasyApplication.googleMobileAdsConsentManager.initializeConsent(this, formError -> {
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialAd() {
        // Constant.isHomePageInside is set before the request, so a recreate or a later visit in
        // the same process does not request a second interstitial; without a network connection
        // the flag stays unset and a later creation can try again.
        if (!Constant.isHomePageInside) {
            if (Utils.isNetworkAvailable(this)) {
                Constant.isHomePageInside = true;
                AdmobAdManager.getInstance().showInterstitialAd(this, EasyApplication.googleMobileAdsConsentManager, 1, new AdEventListener() {
                    @Override
                    public void onAdLoaded(Object InterstitialObj, String ADMOB_INTERTESTIAL) {
                        // The AppOpenManagerNew flags mark an interstitial as showing from load
                        // until close or load error, and both exit paths clear them.
                        AppOpenManagerNew.isShowingAd = true;
                        AppOpenManagerNew.isShowingInterstitialAd = true;
                    }

                    @Override
                    public void onAdClosed() {
                        Constant.isShowAdIntertistial = true;
                        AppOpenManagerNew.isShowingAd = false;
                        AppOpenManagerNew.isShowingInterstitialAd = false;
                    }

                    @Override
                    public void onLoadError(String error) {
                        Constant.isShowAdIntertistial = true;
                        AppOpenManagerNew.isShowingAd = false;
                        AppOpenManagerNew.isShowingInterstitialAd = false;
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Trace: request 0 with RESULT_OK stores the picked account; 555 with RESULT_OK persists
        // the returned folder grant; 888 with RESULT_OK only logs the tree URI; any other code is
        // ignored.
        if (requestCode != 0) {
            if (requestCode != 555) {
                if (requestCode == 888 && resultCode == RESULT_OK && intent != null) {
                    Log.e("onActivityResult", "treeUri--->> " + intent.getData().toString());
                }
            } else if (resultCode == RESULT_OK && intent != null) {
                try {
                    Uri data = intent.getData();
                    // Taking a persistable grant keeps read and write access to the chosen
                    // location after restarts, and the URI string is saved as "sdcarduri" next to
                    // the "sdcardapproved" flag.
                    getApplicationContext().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    PreferenceHelper.setBooleanValue(this, "sdcardapproved", true);
                    PreferenceHelper.setValue(this, "sdcarduri", "" + data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null) {
            // "authAccount" is the extra key the Android account picker uses for the chosen
            // account name; blank names are ignored.
            String stringExtra = intent.getStringExtra("authAccount");
            if (stringExtra != null && !stringExtra.trim().isEmpty()) {
                PreferenceHelper.setValue(mContext, PreferenceHelper.AccountName, stringExtra);
                // The chosen name goes to the preferences, to credential and to the database, so
                // all three keep the same account.
                credential.setSelectedAccountName(stringExtra);
                databaseHelper.updateUserEmail(stringExtra);
            }

        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("UCSafe", "DashboardActivity:onUserLeaveHint");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Log.e("UCSafe", "DashboardActivity:onUserInteraction");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the flag and then writing false consumes it, so it is seen as set at most once.
        if (PreferenceHelper.getBooleanValue(this, "isFromPin", false)) {
            PreferenceHelper.setBooleanValue(this, "isFromPin", false);
        }
        // When the purchase flag is set, relAdTxtMain is hidden in both branches; the ad card and
        // shimmer are hidden only when AppUtils.isAppInstalled returns true, and with no purchase
        // the card is shown.
        if (PreferenceHelper.getBooleanValue(this, "secure_key_life_time_purchase_subscription_by", false)) {
            if (!AppUtils.isAppInstalled(this)) {
                relAdTxtMain.setVisibility(View.GONE);
            } else {
                relAdTxtMain.setVisibility(View.GONE);
                card_adContainer.setVisibility(View.GONE);
                shimmer_container_banner.setVisibility(View.GONE);
            }
        } else {
            card_adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = true;
        Log.e("UCSafe", "DashboardActivity:onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("UCSafe", "DashboardActivity:onStop");
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Log.e("UCSafe", "DashboardActivity:onKeyDown:" + i);
        if (i == KeyEvent.KEYCODE_HOME) {
            Log.e("UCSafe", "DashboardActivity:Home button pressed!");
        }
        return super.onKeyDown(i, keyEvent);
    }

    private void init() {
        showBannerAd();

    }

    /**
     * Passes the card, banner container, shimmer and native layout to the manager; a load shows
     * the card and hides the shimmer, while a load error changes nothing here.
     */
    public void showBannerAd() {
        admobAdManager.LoadAdaptiveBanner(this, EasyApplication.googleMobileAdsConsentManager, card_adContainer, banner_container, shimmer_container_banner, AdsTypes.DashBoardAds, fb_banner_native_ads, new AdEventListener() {
            @Override
            public void onAdLoaded(Object adView, String type) {

                card_adContainer.setVisibility(View.VISIBLE);
                shimmer_container_banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onLoadError(String error) {
            }
        });

    }

    public void showNativeAd() {
    }

    /**
     * mkdirs also creates missing parent folders; its result is not checked, so a failed creation
     * only goes unnoticed.
     */
    public void createImageDir() {
        File file = new File(Utils.nohideFile);
        if (!file.exists()) {
            file.mkdirs();
            Log.e("TAG", "createImageDir: mkdir");
        }
        File file2 = new File(Utils.nohideVideo);
        if (!file2.exists()) {
            file2.mkdirs();
            Log.e("TAG", "createImageDir: mkdir");
        }
        File file3 = new File(Utils.nohideImage);
        if (!file3.exists()) {
            file3.mkdirs();
            Log.e("TAG", "createImageDir: mkdir");
        }
    }

    @Override
    public void onBackPressed() {
        performBack();
    }

    private void RateMe(Boolean isFromBack) {
        // Dismissing any open dialog first keeps at most one dialog referenced by the dialog
        // field.
        hideDialog();
        final View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_say_thanks, null);
        TextView btnRateNow = dialogLayout.findViewById(R.id.btn_rate_now);
        EditText txtfeedback = dialogLayout.findViewById(R.id.txtfeedback);
        // rating and bug are reset to match the bar, which starts at five stars, so the first tap
        // on the button follows the high-rating path.
        rating = 5f;
        bug = false;
        ImageView btnClose = dialogLayout.findViewById(R.id.btn_close);
        RotationRatingBar rotationratingbar_main = dialogLayout.findViewById(R.id.rotationratingbar_main);
        ImageView img_rate_emoji = dialogLayout.findViewById(R.id.img_rate_emoji);
        TextView txt_rate_title = dialogLayout.findViewById(R.id.txt_rate_title);
        TextView txt_rate_message = dialogLayout.findViewById(R.id.txt_rate_message);
        TextView btn_later = dialogLayout.findViewById(R.id.btn_later);

        rotationratingbar_main.setRating(5);
        changeRateImogi(img_rate_emoji, txt_rate_title, txt_rate_message);
        rotationratingbar_main.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v, boolean b) {
                rating = v;

                if (v < 4) {
                    bug = true;
                } else {
                    bug = false;
                }
                changeRateImogi(img_rate_emoji, txt_rate_title, txt_rate_message);

            }
        });

        btnRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The low-rating path marks the prompt as done and opens the feedback email,
                // passing an empty message when the box is blank so only the device details are
                // sent.
                if (bug) {
                    feedback = txtfeedback.getText().toString().trim();
                    if (feedback.isEmpty()) {
                        hideDialog();
                        PreferenceHelper.setBooleanValue(mContext, "only_first_time_rate", true);
                        reportBug(mContext, "Feedback/Suggestion", "", rating);
                    } else {
                        PreferenceHelper.setBooleanValue(mContext, "only_first_time_rate", true);
                        reportBug(mContext, "Feedback/Suggestion", feedback, rating);
                        hideDialog();
                    }
                } else {
                    // Ratings from 4 to 5 mark the prompt as done and open the store page before
                    // the dialog is dismissed.
                    if (rating >= 4 && rating <= 5) {
                        PreferenceHelper.setBooleanValue(mContext, "only_first_time_rate", true);
                        showRate(mContext);
                        hideDialog();
                    } else {
                        // A zero-star rating shows an error Snackbar inside the dialog and leaves
                        // it open.
                        if (rating == 0) {
                            Snackbar.make(dialogLayout, mContext.getString(R.string.rate_app_zero_star_error), Snackbar.LENGTH_SHORT).show();
                        } else {
                            PreferenceHelper.setBooleanValue(mContext, "only_first_time_rate", true);
                            showRate(mContext);
                            hideDialog();
                        }
                    }
                }

            }
        });

        // Close marks the prompt as done only when opened from back, so the next back press goes
        // straight to the exit confirmation; finishAffinity then closes every activity in this
        // task.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
                if (isFromBack) {
                    PreferenceHelper.setBooleanValue(mContext, "only_first_time_rate", true);
                    Constants.isSplashScreen = true;
                }
                finishAffinity();
            }
        });

        // Later writes false when opened from back, so the rating dialog appears again on the next
        // back press, and the app still closes.
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                if (isFromBack) {
                    PreferenceHelper.setBooleanValue(mContext, "only_first_time_rate", false);
                    Constants.isSplashScreen = true;
                }
                finishAffinity();
            }
        });

        // The dialog is cancelable, so back or an outside tap dismisses it without changing
        // "only_first_time_rate" and without finishing the app.
        dialog = new AlertDialog.Builder(mContext)
                .setView(dialogLayout)
                .setCancelable(true).show();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private void changeRateImogi(ImageView img_rate_emoji, TextView txt_rate_title, TextView txt_rate_message) {

        // The cast truncates: 4.5 shows the rate_4 image with the second title and text, 3.5 shows
        // rate_3 with the first, and 1 or 0 fall through to default.
        switch ((int) rating) {
            case 5:
                img_rate_emoji.setImageDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rate_5));
                txt_rate_title.setText(getResources().getString(R.string.rate_title_2));
                txt_rate_message.setText(getResources().getString(R.string.rate_desc_2));
                break;
            case 4:
                img_rate_emoji.setImageDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rate_4));
                txt_rate_title.setText(getResources().getString(R.string.rate_title_2));
                txt_rate_message.setText(getResources().getString(R.string.rate_desc_2));
                break;
            case 3:
                img_rate_emoji.setImageDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rate_3));
                txt_rate_title.setText(getResources().getString(R.string.rate_title_1));
                txt_rate_message.setText(getResources().getString(R.string.rate_desc_1));
                break;
            case 2:
                img_rate_emoji.setImageDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rate_2));
                txt_rate_title.setText(getResources().getString(R.string.rate_title_1));
                txt_rate_message.setText(getResources().getString(R.string.rate_desc_1));
                break;
            default:
                img_rate_emoji.setImageDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rate_1));
                txt_rate_title.setText(getResources().getString(R.string.rate_title_1));
                txt_rate_message.setText(getResources().getString(R.string.rate_desc_1));
                break;
        }
    }


    /**
     * Until "only_first_time_rate" is stored as true, back opens the rating dialog instead of the
     * exit confirmation.
     */
    public void performBack() {
        if (!PreferenceHelper.getBooleanValue(this, "only_first_time_rate", false)) {
            RateMe(true);
        } else {
            String adsData = PreferenceHelper.getStringValue(this, PreferenceHelper.ADS_DATA, "");
            closeDialog();
        }
    }

    private void closeDialog() {
        // Not cancelable, so the user must pick exit or cancel; exit sets Constants.isSplashScreen
        // to true and closes the whole task.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage(getString(R.string.exit_warning2));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.exit_yes), (dialog, which) -> {
            dialog.dismiss();
            Constants.isSplashScreen = true;
            finishAffinity();
        });
        builder.setNegativeButton(getString(R.string.exit_cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Tries the store app's market scheme first and falls back to the store's web page when no app
     * handles it.
     */
    public void showRate(Context context) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Nulling the field after dismissing makes repeat calls no-ops and keeps a closed dialog from
     * being reused.
     */
    private void hideDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching an activity that is being torn down;
        // dismissing the dialog keeps its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        hideDialog();
    }

    private void openEmailSender() {

        // ACTION_SEND with the message/rfc822 type limits the chooser to apps that accept email,
        // and the subject carries the date as dd/MM/yyyy in the default locale plus the device
        // name.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mailbox.example"});
        intent.putExtra(
                Intent.EXTRA_SUBJECT, "Feedback on " +
                        new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                .format(new Date()) + " from " + Build.DEVICE
        );
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Choose an Email client"));
    }

    private void showInter() {
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }
}
