/*
 * Recomputes the image matrix each time the view's frame is set, using the current drawable's
 * intrinsic size and the padded view size.
 */
package ru.pelberia.exfilepicker.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scales the drawable through the image matrix and anchors it to the bottom edge, so any vertical
 * cropping removes rows from the top; horizontal cropping is centered.
 */
public class BottomCropImage extends AppCompatImageView {
 
    public BottomCropImage(Context context) {
        super(context);
        setup();
    }

    public BottomCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BottomCropImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        this.setScaleType(ScaleType.MATRIX); // Необходимо, чтобы обработать событие ScaleType.MATRIX.
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // With no drawable there is no intrinsic size to fit, so the frame is applied unchanged.
        if (this.getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        Matrix matrix = this.getImageMatrix();
        int width = (r - l) - this.getPaddingLeft() - this.getPaddingRight();
        int height = (b - t) - this.getPaddingTop() - this.getPaddingBottom();
        int imageWidth = this.getDrawable().getIntrinsicWidth();
        int imageHeight = this.getDrawable().getIntrinsicHeight();

        float scaleX, scaleY, scale;
        // Compares aspect ratios by cross-multiplying. For a 200x100 image in a 100x100 view,
        // 20000 > 10000, so the height fits and scale = 100/100 = 1. The source rect is then left
        // 50, right 150, top 0, bottom 100.
        if (imageWidth * height > imageHeight * width) {
            scaleX = height;
            scaleY = imageHeight;
        } else {
            scaleX = width;
            scaleY = imageWidth;
        }

        // scaleX is a float, so this is float division. For a 100x200 image in a 100x100 view,
        // scale = 1 and the source top = 200 - 100 = 100, keeping the bottom half.
        scale = scaleX / scaleY;

        RectF sourceRect = new RectF();
        sourceRect.left = (imageWidth - width / scale) / 2;
        sourceRect.right = sourceRect.left + width / scale;
        sourceRect.top = imageHeight - (height / scale);
        sourceRect.bottom = imageHeight;

        RectF destinationRect = new RectF();
        destinationRect.left = 0;
        destinationRect.top = 0;
        destinationRect.right = width;
        destinationRect.bottom = height;

        // The source rect already has the view's aspect ratio, so FILL scales without distortion.
        // The destination starts at 0,0 because ImageView applies padding separately.
        matrix.setRectToRect(sourceRect, destinationRect, Matrix.ScaleToFit.FILL);
        this.setImageMatrix(matrix);

        return super.setFrame(l, t, r, b);
    }
}
