/*
 * Callbacks for an ad being loaded with its type, closed, or failing.
 */
package com.almetix.file.vault.core.ads;

public interface AdEventListener {
    void onAdLoaded(Object ad, String type);

    void onAdClosed();

    void onLoadError(String error);
}
