package com.almetix.file.vault.core.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Wraps the User Messaging Platform: refreshes the consent status, shows the consent form when
 * one is required, and tells whether ads may be requested. Callbacks arrive on the main thread.
 */
public class GoogleMobileAdsConsentManager {
    private final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public interface ConcentMangaerRequestAd {
        void onSuccess();

        void onFailed();
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Refreshes the consent status only; no form is shown.
     */
    public void CheckRequestConsentInfoUpdate(Activity activity, ConcentMangaerRequestAd listener) {
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                listener::onSuccess,
                requestConsentError -> listener.onFailed());
    }

    /**
     * Refreshes the consent status, then shows the consent form if one is required. The listener
     * gets the error of whichever step failed, or null.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    /**
     * Same steps as gatherConsent; the dashboard runs it once per process for users who passed the
     * splash screen without gathering consent there.
     */
    public void initializeConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        gatherConsent(activity, listener);
    }
}
