/* Stand-in for the star rating bar library (not served here): the rating bar whose newly filled stars spin in. */
package com.willy.ratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends BaseRatingBar {

    private static final long SPIN_DURATION_MS = 300;

    private ValueAnimator spinAnimator;
    private int spinFrom;
    private int spinTo;

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onUserChangedRating(float oldRating, float newRating) {
        if (newRating <= oldRating) {
            return;
        }
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        spinFrom = Math.round(oldRating);
        spinTo = Math.round(newRating);
        spinAnimator = ValueAnimator.ofFloat(-72f, 0f);
        spinAnimator.setDuration(SPIN_DURATION_MS);
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        spinAnimator.start();
    }

    @Override
    protected float getStarRotation(int index) {
        if (spinAnimator != null && spinAnimator.isRunning() && index >= spinFrom && index < spinTo) {
            return (Float) spinAnimator.getAnimatedValue();
        }
        return 0;
    }
}
