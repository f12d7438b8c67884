/*
 * Gives typed access to the item_radio_selection layout, a ConstraintLayout root holding an image
 * and a title. inflate passes the new tree to bind, which finds both children by ID and throws
 * with the resource name of whichever is missing first. Otherwise bind wraps them in a binding.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ItemRadioSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvItemTitle;

    /**
     * Used only by bind after both lookups succeed.
     */
    private ItemRadioSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvItemTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the addView below attaches only when asked and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_radio_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioSelectionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // If both children are missing, only ivImage is reported, because its lookup runs first
        // and breaks out before tvItemTitle is tried.
        missingId: {
            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvItemTitle;
            AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Casting the root last means a missing child is reported ahead of a wrong root type.
            return new ItemRadioSelectionBinding((ConstraintLayout) rootView, ivImage, tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
