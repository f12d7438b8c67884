/*
 * Gives typed access to the item_photo_option layout, a ConstraintLayout root with four children
 * found by ID. inflate builds the tree and passes its root to bind, which resolves the children in
 * order and throws on the first missing one. clParent and getRoot both refer to the root itself.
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

public final class ItemPhotoOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, assigned by casting the root in bind.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivOption;

    @NonNull
    public final AppCompatTextView tvOptionTitle;

    /**
     * Plain View, so the lookup accepts any view class under viewBottom.
     */
    @NonNull
    public final View viewBottom;

    private ItemPhotoOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivOption, @NonNull AppCompatTextView tvOptionTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivArrow = ivArrow;
        this.ivOption = ivOption;
        this.tvOptionTitle = tvOptionTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_option, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
     * ClassCastException even when children are missing; otherwise the first missing child, say
     * ivOption after ivArrow was found, is named in the error.
     */
    @NonNull
    public static ItemPhotoOptionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        ConstraintLayout clParent = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivOption;
            AppCompatImageView ivOption = ViewBindings.findChildViewById(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            id = R.id.tvOptionTitle;
            AppCompatTextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionTitle == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Both root arguments are the same view, cast twice.
            return new ItemPhotoOptionBinding((ConstraintLayout) rootView, clParent, ivArrow,
                    ivOption, tvOptionTitle, viewBottom);
        }
        // id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
