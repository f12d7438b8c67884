/*
 * Draws the image through two matrices: baseMatrix fits and centres the drawable, and zoomMatrix,
 * applied after it, holds the user's zoom and pan, so a zoom of 1 is the fitted image. Gestures
 * change only zoomMatrix and then call applyMatrix. applyMatrix combines both matrices, shifts
 * zoomMatrix to close needless gaps, records the on-screen rectangle in imageBounds and installs
 * the result. onScroll reads imageBounds to decide when a sideways drag belongs to the parent.
 * resetZoom rebuilds both matrices whenever the drawable or the view size changes.
 */
package com.almetix.file.vault.ui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for full-screen pages: the image is fitted to the view, pinching zooms it (up to 5x),
 * dragging pans a zoomed image, a double tap toggles the zoom and a single tap is a click. While the
 * image is zoomed the parent pager does not take the drag, unless the image is already at that edge.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 5f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private Matrix baseMatrix;
    private Matrix zoomMatrix;
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageBounds = new RectF();
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event; zoomBy applies it to
                // the current zoom and clamps the product.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap has been ruled out, so a double tap never also
                // counts as a click.
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image goes back to the fitted view; a fitted one zooms to 2.5x around
                // the tap point.
                if (getZoom() > 1f) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() <= 1f || scaleDetector.isInProgress()) {
                    return false;
                }
                // At the left or right edge a further sideways drag goes to the pager.
                boolean atEdge = (distanceX > 0 && imageBounds.right <= getWidth() + 0.5f)
                        || (distanceX < 0 && imageBounds.left >= -0.5f);
                // Only mostly sideways drags are handed over; mostly vertical drags still pan the
                // image.
                if (atEdge && Math.abs(distanceX) > Math.abs(distanceY)) {
                    requestParentIntercept(true);
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, hence
                // the sign change; applyMatrix then pulls the image back within bounds.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // On a new touch the pager may take the gesture only when the image is not zoomed.
            requestParentIntercept(getZoom() <= 1f);
        } else if (event.getPointerCount() > 1) {
            // A second finger means a pinch, which the parent must not take over.
            requestParentIntercept(false);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void requestParentIntercept(boolean allow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!allow);
        }
    }

    /** Fits the image into the view, centred, and drops any zoom. */
    private void resetZoom() {
        // setImageDrawable can run from the superclass constructor, before init().
        if (baseMatrix == null) {
            return;
        }
        baseMatrix.reset();
        zoomMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With no drawable, no view size yet, or a drawable without an intrinsic size, baseMatrix
        // stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float drawableWidth = drawable.getIntrinsicWidth();
            float drawableHeight = drawable.getIntrinsicHeight();
            // E.g. a 4000x3000 image in a 1080x1920 view: min(0.27, 0.64) = 0.27, giving 1080x810,
            // placed 555 px from the top.
            float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        }
        applyMatrix();
    }

    private float getZoom() {
        zoomMatrix.getValues(matrixValues);
        // zoomMatrix only ever gets uniform scales and translations, so its x scale is the zoom.
        return matrixValues[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // E.g. zoom 4 with factor 1.5 asks for 6, which is clamped to 5, so the matrix is scaled
        // by 5 / 4.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        applyMatrix();
    }

    /** Keeps the image on screen (centred where it is smaller than the view) and shows it. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            imageBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(imageBounds);
            float dx = correction(imageBounds.left, imageBounds.right, getWidth());
            float dy = correction(imageBounds.top, imageBounds.bottom, getHeight());
            // The shift is stored in zoomMatrix, so the next gesture starts from the corrected
            // position.
            zoomMatrix.postTranslate(dx, dy);
            imageBounds.offset(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // A side no larger than the view is centred: a size of 800 starting at 0 in a 1080
            // view shifts by 140.
            return (viewSize - size) / 2f - start;
        }
        // A larger side never leaves a gap: a gap before the start or after the end is closed by
        // moving that edge to the view border.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
