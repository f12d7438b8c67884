/* Stand-in for the star rating bar library (not served here): the rating bar the app's rating dialog shows. */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RotationRatingBar extends BaseRatingBar {

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
