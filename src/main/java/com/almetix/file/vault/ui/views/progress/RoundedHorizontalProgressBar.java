package com.almetix.file.vault.ui.views.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.almetix.file.vault.R;

/**
 * A horizontal progress bar drawn as a track in backgroundColor1 with the progress in progressColor1;
 * with isRounded (the default) both have fully rounded ends.
 */
public class RoundedHorizontalProgressBar extends ProgressBar {

    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFE0E0E0;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFF2196F3;
    // GradientDrawable caps the radius at half the bar's height, which gives round ends.
    private static final float ROUND_RADIUS = 10000f;

    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedHorizontalProgress);
        int backgroundColor = a.getColor(R.styleable.RoundedHorizontalProgress_backgroundColor1, DEFAULT_BACKGROUND_COLOR);
        int progressColor = a.getColor(R.styleable.RoundedHorizontalProgress_progressColor1, DEFAULT_PROGRESS_COLOR);
        boolean rounded = a.getBoolean(R.styleable.RoundedHorizontalProgress_isRounded, true);
        a.recycle();

        float radius = rounded ? ROUND_RADIUS : 0f;
        Drawable track = shape(backgroundColor, radius);
        // A scaled shape keeps its rounded right end; a clipped one is cut straight.
        Drawable progress = rounded
                ? new ScaleDrawable(shape(progressColor, radius), Gravity.START | Gravity.CENTER_VERTICAL, 1f, -1f)
                : new ClipDrawable(shape(progressColor, radius), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setIndeterminate(false);
        setProgressDrawable(layers);
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
