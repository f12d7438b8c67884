/*
 * Gives typed access to the item_mycollageimage layout, a FrameLayout root with three children
 * found by ID. inflate hands the new tree to bind, which checks each lookup in turn and throws
 * with the resource name of the first missing view. Otherwise bind builds the binding, and frmRoot
 * and getRoot then return the same FrameLayout.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ItemMycollageimageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frmChek;

    /**
     * Always the same object as rootView, since bind assigns it from the root.
     */
    @NonNull
    public final FrameLayout frmRoot;

    @NonNull
    public final ImageView galleryImage;

    @NonNull
    public final ImageView ivChek;

    private ItemMycollageimageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmChek,
            @NonNull FrameLayout frmRoot, @NonNull ImageView galleryImage,
            @NonNull ImageView ivChek) {
        this.rootView = rootView;
        this.frmChek = frmChek;
        this.frmRoot = frmRoot;
        this.galleryImage = galleryImage;
        this.ivChek = ivChek;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMycollageimageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMycollageimageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the addView below attaches it only when asked, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_mycollageimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMycollageimageBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.frm_chek;
            FrameLayout frmChek = ViewBindings.findChildViewById(rootView, id);
            if (frmChek == null) {
                break missingId;
            }

            // The root is taken directly rather than looked up, because findChildViewById searches
            // only below the root; this cast throws ClassCastException if the root is not a
            // FrameLayout, but only after frm_chek was found.
            FrameLayout frmRoot = (FrameLayout) rootView;

            id = R.id.gallery_image;
            ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
            if (galleryImage == null) {
                break missingId;
            }

            id = R.id.iv_chek;
            ImageView ivChek = ViewBindings.findChildViewById(rootView, id);
            if (ivChek == null) {
                break missingId;
            }

            return new ItemMycollageimageBinding((FrameLayout) rootView, frmChek, frmRoot,
                    galleryImage, ivChek);
        }
        // id still holds the lookup that failed when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
