/*
 * Adds fixed spacing around every item of a RecyclerView, with full offset on the left and right
 * and half offset on the top and bottom; it takes either a pixel value or a dimension resource
 * converted to pixels.
 */
package com.almetix.file.vault.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Stacked items each give half, so two neighbours end up one full offset apart. For
        // example, 16px gives 16 left and right and 8 top and bottom, a 16px gap between rows.
        outRect.set(mItemOffset, mItemOffset / 2, mItemOffset, mItemOffset / 2);
    }
}
