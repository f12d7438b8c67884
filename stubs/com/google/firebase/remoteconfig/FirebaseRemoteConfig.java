/*
 * Stand-in for the Firebase Remote Config SDK (not served here): there is no config server, so every
 * fetch completes successfully without activating anything and every key reads as its static
 * default (an empty string).
 */
package com.google.firebase.remoteconfig;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new CompletedTask<>(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        return new CompletedTask<>(null);
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return new CompletedTask<>(Boolean.FALSE);
    }

    public String getString(String key) {
        return "";
    }

    /** A task that has already succeeded; listeners are called on the main thread. */
    private static class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;

        CompletedTask(TResult result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public TResult getResult() {
            return result;
        }

        @Override
        public Task<TResult> addOnCompleteListener(final Activity activity, final OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Like an activity-scoped listener, it is dropped once the activity is gone.
                    if (!activity.isDestroyed()) {
                        listener.onComplete(CompletedTask.this);
                    }
                }
            });
            return this;
        }
    }
}
