package com.almetix.file.vault.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * A {@link CoordinatorLayout.Behavior} that moves the view up out of the way of a
 * {@link Snackbar} and back down once the Snackbar is gone.
 */
public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    public MoveUpwardBehavior() {
        super();
    }

    /**
     * CoordinatorLayout needs this constructor to create the behavior from a layout_behavior
     * attribute in XML.
     */
    public MoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // We're dependent on all SnackbarLayouts
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    /**
     * A 48 px Snackbar at rest (translation 0) lifts the child to -48; halfway in (translation 24)
     * it lifts it to -24.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Lift the view by the visible height of the Snackbar; Math.min keeps it from ever
        // being pushed below its resting position.
        float translationY = Math.min(0, ViewCompat.getTranslationY(dependency) - dependency.getHeight());
        ViewCompat.setTranslationY(child, translationY);
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        // Slide back down to the resting position once the Snackbar is gone
        ViewCompat.animate(child)
                .translationY(0f)
                .start();
    }
}
