/*
 * A ViewPager with no added behavior; both constructors pass straight to the parent, and the
 * AttributeSet one serves layout inflation.
 */
package com.almetix.file.vault.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the video player screen. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
