/*
 * Sets up process-wide services when the app process starts. It stores itself as the singleton,
 * applies the saved dark-mode choice, fixes the temporary share folder path, registers a lifecycle
 * handler and opens the database helper. It then starts billing, the ad SDKs, the app-open ad
 * manager, analytics and push messaging. All of those SDK steps sit in one try block, so an
 * exception in one skips the steps after it, but the app still starts.
 */
package com.almetix.file.vault;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.almetix.file.vault.billing.PurchaseUtilsKt;
import com.almetix.file.vault.core.ads.AppOpenManagerNew;
import com.almetix.file.vault.core.ads.AppOpenManagers;
import com.almetix.file.vault.core.ads.GoogleMobileAdsConsentManager;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.MyLifecycleHandler;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.io.File;

public class EasyApplication extends Application {

    /**
     * Set in onCreate and null until then.
     */
    public static String TEMP_COPY_FOLDER;
    public static GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private static EasyApplication singleton;
    AppOpenManagers appOpenManager;
    boolean isFromApplication = false;

    public static boolean isGoogleConsentInitialize = false;


    /**
     * Returns the instance that onCreate stores.
     */
    public static EasyApplication getInstance() {
        if (singleton == null) {
            singleton = new EasyApplication();
        }
        return singleton;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so code that runs later in this method can already reach the application
        // through getInstance.
        singleton = this;
        MultiDex.install(this);
        FirebaseAnalytics.getInstance(this);
        googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this.getApplicationContext());

        // Dark mode counts as on when the preference has never been saved.
        boolean check = PreferenceHelper.getBooleanValue(this, "DARKMODE", true);
        Log.e("EasyApplication", "onCreate: " + check);
        applyNightMode(this, check);


        // Resolves to <files dir>/Share/Content; the folder is only named here and is not created.
        TEMP_COPY_FOLDER = getFilesDir() + File.separator + "Share" + File.separator + "Content";
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        // Called for its side effect; the returned helper is not kept.
        DatabaseHelper.getInstance(getApplicationContext());

        try {
            PurchaseUtilsKt.setupBillingLibrary(this);
            // From Android 9, WebView's data directory cannot be shared between processes of one
            // app, so every process other than the main one gets its own suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                String packageName = getPackageName();
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }


            MobileAds.initialize(this);
            AudienceNetworkAds.initialize(this);
            // Makes object-array sorts use the legacy merge sort, which does not throw
            // IllegalArgumentException when a comparator breaks its contract.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            isFromApplication = true;


            // The new instance is not kept in any field of this class.
            new AppOpenManagerNew(this, getString(R.string.app_open_id));

            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(
                    getResources().getString(R.string.app_matrica_id)).build();

            YandexMetrica.activate(getApplicationContext(), config);
            YandexMetrica.enableActivityAutoTracking(this);
            // Verbose output goes to logcat, and no log messages are shown as on-screen alerts.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            // OneSignal Initialization
            OneSignal.initWithContext(this);
            OneSignal.setAppId(getString(R.string.one_signal_id));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /** Night mode on or off for the app; also the settings screen's dark mode switch. */
    public static void applyNightMode(Context context, boolean check) {
        // From Android 12 the system UiModeManager stores the choice per app. On older versions
        // AppCompat's process-wide default is used, which applies to activities created or
        // recreated afterwards.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(UI_MODE_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            uiModeManager.setApplicationNightMode(check ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
        else
            AppCompatDelegate.setDefaultNightMode(check ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
