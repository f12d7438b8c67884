/*
 * Loads and shows AdMob app-open ads for the whole application. The constructor registers three
 * hooks: activity lifecycle callbacks that keep currentActivity pointing at the latest visible
 * activity, a receiver that flips the static isShowingAd on screen lock and unlock, and a
 * process-level observer whose foreground event calls appInForeground. appInForeground checks the
 * splash flag, the purchase preference and ad consent, then calls fetchAd. fetchAd either shows an
 * ad cached less than four hours ago or starts a load that fills appOpenAd. showAdIfAvailable
 * presents that ad on currentActivity, and on dismissal clears it and fetches the next one, so one
 * ad is kept ready.
 */
package com.almetix.file.vault.core.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.activity.Constant;
import com.almetix.file.vault.ui.utils.PreferenceHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppOpenManagerNew implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared: set true when an ad is shown or the screen turns off, and cleared on
     * dismissal, on show failure, and 500 ms after unlock. While true, foreground events don't try
     * to show.
     */
    public static boolean isShowingAd;
    /**
     * One-shot listener: it is nulled after the first close or show failure, so it must be set
     * again before each ad it should hear about.
     */
    AdEventListener eventListener;
    private final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until then, which makes the
     * four-hour freshness check fail.
     */
    private long loadTime = 0;
    boolean isBackToFor = false;
    boolean isFor = true;
    public boolean isFirstTime = false;
    public boolean isLoading = false;
    /**
     * When true, fetchAd will not show a cached app-open ad.
     */
    public static boolean isShowingInterstitialAd;

    public String APP_OPEN_ID = "";
    private Application myApplication;

    public AppOpenManagerNew(Application myApplication, String APP_OPEN_ID) {
        this.APP_OPEN_ID = APP_OPEN_ID;
        this.myApplication = myApplication;
        // Activity callbacks are what keep currentActivity up to date for appOpenAd.show.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Listening for ACTION_SCREEN_OFF and ACTION_USER_PRESENT lets the receiver hold
        // isShowingAd across a lock and unlock, so unlocking the phone is not treated as a normal
        // return to the app.
        this.myApplication.registerReceiver(new PhoneUnlockedReceiver(), filter);


        AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(new AppOpenLifeCycleChange() {
            @Override
            public void onForeground() {
                  Log.e("HANDLERRRRR", "adLoad: STARTHHANDLER.....ffffdsfsd......" + Calendar.getInstance().getTimeInMillis());
                // The foreground path runs only on API 29 and above. It waits 200 ms before
                // appInForeground, and only if no ad is marked as showing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!isShowingAd) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            appInForeground();
                        }
                    }, 200);
                }}
            }

            @Override
            public void onBackground() {
                Log.e("HANDLERRRRR", "adLoad: STARTHHANDLER..ffffff.." + Calendar.getInstance().getTimeInMillis());
            }
        });

        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);

    }

    public void setEventListener(AdEventListener eventListener) {
        Log.e("AdEventListener ------->", eventListener.toString());
        this.eventListener = eventListener;
    }


    /**
     * Reports true only when there is an active network that is connected. A network that is
     * present but not connected counts as unavailable.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shortcut method to fetch ad.
     */

    public void fetchAd(String id) {
        // A call is dropped when the id is empty, there is no connection, or a load is already
        // running, so repeated calls during one load start only one request.
        if (!TextUtils.isEmpty(id) && isNetworkAvailable(myApplication) && !isLoading) {
            // A fresh cached ad is shown instead of loading another. The method returns even if
            // showing is blocked, so it never replaces an unused cached ad.
            if (isAdAvailable()) {
                if (!isShowingAd && !isShowingInterstitialAd) {
                    showAdIfAvailable();
                }
                return;
            }

            // Set before the asynchronous load and cleared in both callbacks. Without the
            // failure-path reset, a failed load would block every later fetch.
            isLoading = true;

            Log.d(LOG_TAG, "onLOadStart");

            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    // This timestamp starts the four-hour window checked by isAdAvailable.
                    loadTime = (new Date()).getTime();
                    isLoading = false;
                    Log.d(LOG_TAG, "onAdLoaded: " + ad.getAdUnitId());
                }


                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    isLoading = false;

                    System.out.println("AD OPEN LOADED : " + loadAdError.getMessage());
                    Log.e(LOG_TAG, "::ERRR" + loadAdError.getMessage() + "::" + loadAdError.getCode());

                }

            };
            Log.e(LOG_TAG, "Req");
            AdRequest request = getAdRequest();
            AppOpenAd.load(
                    myApplication, id, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms. An ad loaded 5
        // hours ago has a difference of 18,000,000 ms, so the check returns false.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Availability means an ad object is held and was loaded less than four hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        // No app-open ad is shown while the splash flag is set.
        if (Constant.isSplashScreen) {
            return;
        }
        if (!isShowingAd) {
            if (isAdAvailable()) {
                // Set the fullscreen callback.
                Log.d(LOG_TAG, "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Clearing the ad makes isAdAvailable false, so the next ad comes from a
                        // fresh load. The listener is notified once, and then the next ad is
                        // requested.
                        appOpenAd = null;

                        Log.e("TAG", "onAdDismissedFullScreenContent: " + eventListener);
                        if (eventListener != null) {
                            eventListener.onAdClosed();
                            eventListener = null;
                        }
                        isShowingAd = false;
                        fetchAd(APP_OPEN_ID);
                    }


                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;
                        Log.d(LOG_TAG, "Error display show ad." + adError.getMessage());
                        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + eventListener);
                        if (eventListener != null) {
                            eventListener.onLoadError(adError.getMessage());
                            eventListener = null;
                        }
                        isShowingAd = false;

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // This also sets isShowingAd true once the SDK confirms the ad is on
                        // screen.
                        isShowingAd = true;
                    }
                };

                Log.d(LOG_TAG, String.valueOf(currentActivity));
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
                // Set right after show() rather than waiting for the callback, so calls made
                // before the SDK reports display are already blocked.
                isShowingAd = true;

            } else {
                // When no fresh ad is held, a new load starts from here only below API 30.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Log.d(LOG_TAG, "Can not show ad.");
                    fetchAd(APP_OPEN_ID);
                }
            }
        }
    }

    @Override

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Created, started, resumed, paused and post-resumed all record the activity, so show()
        // uses the most recent one to pass through any of these steps.
        currentActivity = activity;

    }


    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Cleared only when the destroyed activity is the current instance, so a
        // different activity finishing keeps the host.
        if (currentActivity != null && activity == currentActivity)
            currentActivity = null;
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {

    }


    private boolean isApplicationBroughtToBackground() {
        ActivityManager activityManager = (ActivityManager) myApplication.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);

        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;

            return !topActivity.getPackageName().equals(myApplication.getPackageName());
        }


        return false;
    }


    public void appInForeground() {
        if (Constant.isSplashScreen) {
            return;
        }

        // Users with the stored purchase flag set to true never get an app-open load. The read
        // uses currentActivity as its Context.
        if (!PreferenceHelper.getBooleanValue(
                currentActivity, "secure_key_life_time_purchase_subscription_by", false)) {

            // A load is requested only when the consent manager allows ad requests.
            if (EasyApplication.googleMobileAdsConsentManager.canRequestAds()) {
                fetchAd(APP_OPEN_ID);
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    /**
     * On unlock, isShowingAd is cleared after 500 ms rather than at once, so a foreground event
     * that arrives within that window is still skipped. Screen-off sets it to true right away.
     */
    public class PhoneUnlockedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                // The phone has been unlocked

                Handler handler = new Handler(Looper.getMainLooper());
                // The main-looper Handler runs the reset on the UI thread, whatever thread the
                // broadcast arrives on.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowingAd = false;
                    }
                }, 500);

                Log.d("APPPOPEN MANAGER", "Phone unlocked");
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                isShowingAd = true;
                Log.d("APPPOPEN MANAGER", "Phone locked");

            }
        }
    }

}
