/*
 * Keeps one process-wide instance whose interstitial state is shared by every caller: the cached
 * ad, a loading flag and a request counter. Banner calls check canRequestAds, start a shimmer, and
 * on success move the ad view into bannerContainer and reveal container, or hide both on failure;
 * the adaptive banner can fall back to an Audience Network native banner. Interstitials are either
 * preloaded and shown on a frequency, or loaded and shown against a countdown the caller owns;
 * showInterstitial consumes the cached ad so each ad is shown once.
 */
package com.almetix.file.vault.core.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.almetix.file.vault.R;
import com.almetix.file.vault.databinding.FbNativeBannerBinding;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

/**
 * Loads banners (AdMob, with an Audience Network fallback) and interstitials. No ad is requested
 * for premium users, without consent to request ads, or without a network; the listener is then
 * told at once so the caller's flow goes on. Every request ends in exactly one listener call.
 */
public class AdmobAdManager {
    /**
     * Preference flag of a purchase; when true, no ad of any kind is requested.
     */
    private static final String PREMIUM_KEY = "secure_key_life_time_purchase_subscription_by";
    private static final String ADS_SKIPPED = "Ads are not requested";
    private static final String INTERSTITIAL_TYPE = "ADMOB_INTERSTITIAL";

    /**
     * Set by the splash timer when the time allowed for an interstitial to load has run out.
     */
    public static boolean isAdCountTimeOver;
    /**
     * Created lazily by getInstance.
     */
    private static AdmobAdManager instance;

    /**
     * Non-null means a loaded interstitial is ready; showInterstitial sets it back to null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Blocks a second preload while one is in flight; both load callbacks reset it.
     */
    private boolean isInterstitialLoading;
    /**
     * Counts showInterstitialAd calls that passed the ad checks; the frequency test divides it.
     */
    private int interstitialRequestCount;

    public static AdmobAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAdManager();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    private static boolean isPremium(Context context) {
        return PreferenceHelper.getBooleanValue(context, PREMIUM_KEY, false);
    }

    /**
     * Checks run in order: premium, consent manager present, consent given, network; a null
     * manager means no ads.
     */
    private static boolean canRequestAds(Context context, GoogleMobileAdsConsentManager consentManager) {
        return !isPremium(context) && consentManager != null && consentManager.canRequestAds()
                && isNetworkAvailable(context);
    }

    /**
     * Full-width anchored adaptive banner. When AdMob has no ad and fbNativeLayout is given, an
     * Audience Network native banner is tried in it.
     */
    public void LoadAdaptiveBanner(Activity activity, GoogleMobileAdsConsentManager consentManager,
                                   FrameLayout container, FrameLayout bannerContainer,
                                   ShimmerFrameLayout shimmer, AdsTypes type,
                                   NativeAdLayout fbNativeLayout, AdEventListener listener) {
        // Hidden first so a native banner from an earlier call does not stay on screen during this
        // load.
        if (fbNativeLayout != null) {
            fbNativeLayout.setVisibility(View.GONE);
        }
        if (!canRequestAds(activity, consentManager)) {
            hideBanner(container, shimmer);
            listener.onLoadError(ADS_SKIPPED);
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp from pixels and density; e.g. 1080 px at density 2.625 gives 411 dp, the
        // width the adaptive size is fitted to.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        loadAdmobBanner(activity, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp),
                container, bannerContainer, shimmer, type, fbNativeLayout, listener);
    }

    public void LoadBanner(Activity activity, GoogleMobileAdsConsentManager consentManager,
                           FrameLayout container, FrameLayout bannerContainer,
                           ShimmerFrameLayout shimmer, AdsTypes type, AdEventListener listener) {
        if (!canRequestAds(activity, consentManager)) {
            hideBanner(container, shimmer);
            listener.onLoadError(ADS_SKIPPED);
            return;
        }
        // No native layout is passed, so a failed fixed-size banner is never replaced by the
        // Audience Network fallback.
        loadAdmobBanner(activity, AdSize.BANNER, container, bannerContainer, shimmer, type, null, listener);
    }

    private void loadAdmobBanner(Activity activity, AdSize adSize, FrameLayout container,
                                 FrameLayout bannerContainer, ShimmerFrameLayout shimmer,
                                 AdsTypes type, NativeAdLayout fbNativeLayout,
                                 AdEventListener listener) {
        // The shimmer runs until a load outcome stops it in showBanner, hideBanner or the native
        // path.
        shimmer.startShimmer();
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(bannerUnitId(type)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showBanner(container, bannerContainer, shimmer, adView);
                listener.onAdLoaded(adView, type.name());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The fallback is tried only when a native layout was given and the activity is
                // still alive; otherwise the AdMob error goes to the listener.
                if (fbNativeLayout != null && !activity.isFinishing()) {
                    loadFbNativeBanner(activity, container, shimmer, fbNativeLayout, type, listener);
                } else {
                    hideBanner(container, shimmer);
                    listener.onLoadError(loadAdError.getMessage());
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Audience Network 50 dp banner. It needs no UMP consent, only a network and no purchase.
     */
    public void loadAdFbBanner(Activity activity, FrameLayout container, FrameLayout bannerContainer,
                               ShimmerFrameLayout shimmer, AdsTypes type, AdEventListener listener) {
        // Premium or no network ends the request at once with ADS_SKIPPED.
        if (isPremium(activity) || !isNetworkAvailable(activity)) {
            hideBanner(container, shimmer);
            listener.onLoadError(ADS_SKIPPED);
            return;
        }
        shimmer.startShimmer();
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,
                activity.getString(fbBannerUnitId(type)), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                hideBanner(container, shimmer);
                listener.onLoadError(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showBanner(container, bannerContainer, shimmer, adView);
                listener.onAdLoaded(adView, type.name());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadFbNativeBanner(Activity activity, FrameLayout container, ShimmerFrameLayout shimmer,
                                    NativeAdLayout fbNativeLayout, AdsTypes type,
                                    AdEventListener listener) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity,
                activity.getString(fbNativeBannerUnitId(type)));
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                fbNativeLayout.setVisibility(View.GONE);
                hideBanner(container, shimmer);
                listener.onLoadError(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflated without attaching, then added after removeAllViews, so repeated loads
                // keep one native view.
                FbNativeBannerBinding binding = FbNativeBannerBinding.inflate(
                        activity.getLayoutInflater(), fbNativeLayout, false);
                binding.nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                binding.nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                binding.nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                binding.nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE keeps the button's space so the layout does not shift when there is no
                // call to action.
                binding.nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                fbNativeLayout.removeAllViews();
                fbNativeLayout.addView(binding.getRoot());
                // Only the icon, the title and the call-to-action button are registered to take ad
                // clicks.
                nativeBannerAd.registerViewForInteraction(binding.getRoot(), binding.nativeIconView,
                        Arrays.<View>asList(binding.nativeAdTitle, binding.nativeAdCallToAction));
                fbNativeLayout.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                listener.onAdLoaded(nativeBannerAd, type.name());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private static void showBanner(FrameLayout container, FrameLayout bannerContainer,
                                   ShimmerFrameLayout shimmer, View adView) {
        // Clearing first keeps a repeated load from stacking ad views.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        bannerContainer.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    private static void hideBanner(FrameLayout container, ShimmerFrameLayout shimmer) {
        container.setVisibility(View.GONE);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    /**
     * Preloads an interstitial so a later showInterstitialAd can show it at once.
     */
    public void loadInterstitialAd(Activity activity, String adUnitId,
                                   GoogleMobileAdsConsentManager consentManager) {
        // Does nothing when an ad is cached, a load is in flight or ads may not be requested; a
        // failed load is dropped and the next call retries.
        if (interstitialAd != null || isInterstitialLoading || !canRequestAds(activity, consentManager)) {
            return;
        }
        isInterstitialLoading = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        isInterstitialLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isInterstitialLoading = false;
                    }
                });
    }

    /**
     * Shows the preloaded interstitial on every frequency-th request. Without one, a load for the
     * next request starts and the listener gets onLoadError; when ads are off or it is not this
     * request's turn, it gets onAdClosed.
     */
    public void showInterstitialAd(Activity activity, GoogleMobileAdsConsentManager consentManager,
                                   int frequency, AdEventListener listener) {
        if (!canRequestAds(activity, consentManager)) {
            listener.onAdClosed();
            return;
        }
        // Counted only after the ad checks pass, including when no ad is cached. With frequency 3,
        // calls 1 and 2 close at once and call 3 shows; a frequency of 0 or less becomes 1, so
        // every call shows.
        interstitialRequestCount++;
        if (interstitialAd == null) {
            // Preloads with the home interstitial unit, whatever unit was used before.
            loadInterstitialAd(activity, activity.getString(R.string.home_intertial_id), consentManager);
            listener.onLoadError("Interstitial ad not loaded");
        } else if (interstitialRequestCount % Math.max(frequency, 1) != 0) {
            listener.onAdClosed();
        } else {
            showInterstitial(activity, listener);
        }
    }

    /**
     * Loads an interstitial and shows it if it arrives before the caller's timer has set
     * isAdCountTimeOver; a late ad is kept for later and the listener gets onAdClosed.
     */
    public void loadAndShowInterstitialAds(Activity activity, GoogleMobileAdsConsentManager consentManager,
                                           CountDownTimer countDownTimer, String adUnitId,
                                           AdEventListener listener) {
        if (!canRequestAds(activity, consentManager)) {
            // The caller's timer is cancelled on every outcome so its own finish logic does not
            // also run.
            countDownTimer.cancel();
            listener.onAdClosed();
            return;
        }
        if (interstitialAd != null) {
            countDownTimer.cancel();
            showInterstitial(activity, listener);
            return;
        }
        // Reset before the load so a flag left by an earlier timer does not suppress this ad.
        isAdCountTimeOver = false;
        isInterstitialLoading = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        isInterstitialLoading = false;
                        countDownTimer.cancel();
                        interstitialAd = ad;
                        // An ad that arrives after the timer ran out, or while the activity is
                        // finishing, is not shown now.
                        if (isAdCountTimeOver || activity.isFinishing()) {
                            listener.onAdClosed();
                        } else {
                            showInterstitial(activity, listener);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isInterstitialLoading = false;
                        countDownTimer.cancel();
                        listener.onLoadError(loadAdError.getMessage());
                    }
                });
    }

    private void showInterstitial(Activity activity, AdEventListener listener) {
        // The field is cleared before showing so the same ad cannot be shown twice; callers must
        // make sure it is non-null.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onLoadError(adError.getMessage());
            }
        });
        // onAdLoaded is reported before show is called.
        listener.onAdLoaded(ad, INTERSTITIAL_TYPE);
        ad.show(activity);
    }

    /**
     * Any type not listed uses the inner banner unit.
     */
    private static int bannerUnitId(AdsTypes type) {
        switch (type) {
            case DashBoardAds:
            case LanguaheAds:
                return R.string.home_banner_id;
            case SetPinAds:
            case SecureEmail:
                return R.string.login_banner;
            default:
                return R.string.inner_banner_id;
        }
    }

    /**
     * Any type not listed uses the SetPin unit.
     */
    private static int fbBannerUnitId(AdsTypes type) {
        switch (type) {
            case PhotoAds:
                return R.string.fb_Photos_banner_id;
            case AllFilesAds:
                return R.string.fb_AllFiles_banner_id;
            case AudioAds:
                return R.string.fb_Audios_banner_id;
            case CameraAds:
                return R.string.fb_Camera_banner_id;
            case VideoAds:
                return R.string.fb_Videos_banner_id;
            case SecureEmail:
                return R.string.fb_ConforPin_banner_id;
            default:
                return R.string.fb_SetPin_banner_id;
        }
    }

    /**
     * Only the dashboard and language types have their own native unit; all others share the PIN
     * one.
     */
    private static int fbNativeBannerUnitId(AdsTypes type) {
        switch (type) {
            case DashBoardAds:
                return R.string.fb_DashBoard_bannerNative_id;
            case LanguaheAds:
                return R.string.fb_Language_bannerNative_id;
            default:
                return R.string.fb_Pin_bannerNative_id;
        }
    }
}
