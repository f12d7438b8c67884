/*
 * Holds the views of one grid_view_item_album_select cell: an image, a name text and a count text,
 * each as a typed, final field. inflate creates the cell and calls bind, which resolves the three
 * ids in order and either builds the instance or throws naming the first missing id.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class GridViewItemAlbumSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts to LinearLayout, so the cell's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewAlbumImage;

    @NonNull
    public final AppCompatTextView textViewAlbumName;

    /**
     * An AppCompatTextView like the name field, so tv_item_count must resolve to that class or a
     * subclass.
     */
    @NonNull
    public final AppCompatTextView tvItemCount;

    private GridViewItemAlbumSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewAlbumImage, @NonNull AppCompatTextView textViewAlbumName,
            @NonNull AppCompatTextView tvItemCount) {
        this.rootView = rootView;
        this.imageViewAlbumImage = imageViewAlbumImage;
        this.textViewAlbumName = textViewAlbumName;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridViewItemAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the cell root's layout_ attributes are ignored until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridViewItemAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the cell root; passing a list's parent here
        // with attachToParent false gives the cell that parent's layout params and leaves adding
        // it to the caller.
        View root = inflater.inflate(R.layout.grid_view_item_album_select, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridViewItemAlbumSelectBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // Missing image and name ids both fail, but only image_view_album_image is reported
        // because it is checked first.
        missingId: {
            id = R.id.image_view_album_image;
            ImageView imageViewAlbumImage = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAlbumImage == null) {
                break missingId;
            }

            id = R.id.text_view_album_name;
            AppCompatTextView textViewAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (textViewAlbumName == null) {
                break missingId;
            }

            id = R.id.tv_item_count;
            AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            // Reached only when all three views are found.
            return new GridViewItemAlbumSelectBinding((LinearLayout) rootView, imageViewAlbumImage,
                    textViewAlbumName, tvItemCount);
        }
        // Example: a cell lacking tv_item_count passes the first two lookups, leaves id at
        // R.id.tv_item_count, and throws with its package:id/tv_item_count style name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
