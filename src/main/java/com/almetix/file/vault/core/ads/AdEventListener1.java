/*
 * The same ad callbacks as AdEventListener, but onAdLoaded gets no type argument.
 */
package com.almetix.file.vault.core.ads;

public interface AdEventListener1 {
    void onAdLoaded(Object ad);
    void onAdClosed();

    void onLoadError(String error);
}
