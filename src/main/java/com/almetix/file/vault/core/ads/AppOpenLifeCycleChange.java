package com.almetix.file.vault.core.ads;

/**
 * Callback pair for when the app moves to the foreground or background.
 */
public interface AppOpenLifeCycleChange {
    void onForeground();

    void onBackground();
}
