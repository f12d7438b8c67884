package com.almetix.file.vault.ui.views;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores taps arriving within a second of the last handled one, so a double
 * tap runs the action once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 1000;

    private long lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
