/*
 * Stand-in for the star rating bar library (not served here): a row of five stars; touching or
 * dragging across it sets a whole-star rating and tells the listener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFC107;
    private static final int EMPTY_COLOR = Color.LTGRAY;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILLED_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(EMPTY_COLOR);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setRating(float rating) {
        updateRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    private void updateRating(float newRating, boolean fromUser) {
        newRating = Math.max(0, Math.min(NUM_STARS, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, newRating, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                updateRating(ratingAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                updateRating(ratingAt(event.getX()), true);
                performClick();
                return true;
            default:
                return true;
        }
    }

    private float ratingAt(float x) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        if (cellWidth <= 0) {
            return rating;
        }
        return Math.max(1, Math.min(NUM_STARS, (int) ((x - getPaddingLeft()) / cellWidth) + 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(36 * getResources().getDisplayMetrics().density);
        int width = NUM_STARS * starSize + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cellWidth = (w - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float cellHeight = h - getPaddingTop() - getPaddingBottom();
        float outer = Math.max(0, Math.min(cellWidth, cellHeight) / 2f * 0.9f - strokePaint.getStrokeWidth());
        float inner = outer * 0.45f;
        // A five-pointed star centred on the origin, first point straight up.
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (r * Math.cos(angle));
            float y = (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + cellWidth * (i + 0.5f), cy);
            if (i < Math.round(rating)) {
                canvas.drawPath(starPath, fillPaint);
            } else {
                canvas.drawPath(starPath, strokePaint);
            }
            canvas.restore();
        }
    }
}
