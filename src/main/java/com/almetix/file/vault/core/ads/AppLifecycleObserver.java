/*
 * Turns the lifecycle events of whatever owner it is registered on into calls on the
 * AppOpenLifeCycleChange passed in: start becomes onForeground and stop becomes onBackground.
 */
package com.almetix.file.vault.core.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards process start and stop to AppOpenLifeCycleChange as foreground and background.
 */
public class AppLifecycleObserver implements LifecycleEventObserver {
    private final AppOpenLifeCycleChange lifeCycleChange;

    public AppLifecycleObserver(AppOpenLifeCycleChange lifeCycleChange) {
        this.lifeCycleChange = lifeCycleChange;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Start and stop are the only events acted on; create, resume, pause and destroy fall
        // through with no call.
        if (event == Lifecycle.Event.ON_START) {
            lifeCycleChange.onForeground();
        } else if (event == Lifecycle.Event.ON_STOP) {
            lifeCycleChange.onBackground();
        }
    }
}
