/*
 * Gives typed access to the children of the grid_view_item_image_select_1 layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves seven children by ID in a fixed order and throws at the first one it cannot find;
 * otherwise it passes every view to the private constructor. The fields are final, so one binding
 * stays tied to the view tree it was built from.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;

public final class GridViewItemImageSelect1Binding implements ViewBinding {
    /**
     * Kept as the concrete LinearLayout so getRoot can return it with no cast by the caller.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frmChek;

    /**
     * A child found by its own ID in bind, so it is a different view from the root even though
     * both are LinearLayout.
     */
    @NonNull
    public final LinearLayout frmRoot;

    @NonNull
    public final RoundedImageView imageViewImageSelect;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivUncheck;

    @NonNull
    public final AppCompatTextView textViewAlbumName;

    @NonNull
    public final AppCompatTextView tvItemCount;

    /**
     * Reached only from bind, after every lookup there has returned a non-null view.
     */
    private GridViewItemImageSelect1Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frmChek, @NonNull LinearLayout frmRoot,
            @NonNull RoundedImageView imageViewImageSelect, @NonNull ImageView ivCheck,
            @NonNull ImageView ivUncheck, @NonNull AppCompatTextView textViewAlbumName,
            @NonNull AppCompatTextView tvItemCount) {
        this.rootView = rootView;
        this.frmChek = frmChek;
        this.frmRoot = frmRoot;
        this.imageViewImageSelect = imageViewImageSelect;
        this.ivCheck = ivCheck;
        this.ivUncheck = ivUncheck;
        this.textViewAlbumName = textViewAlbumName;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridViewItemImageSelect1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent-based layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridViewItemImageSelect1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; attaching is left to the addView below, and a non-null
        // parent still lets the root's layout params be built for it.
        View root = inflater.inflate(R.layout.grid_view_item_image_select_1, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws NullPointerException, so
            // a parent must be passed whenever attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridViewItemImageSelect1Binding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id is reassigned before each lookup, so after a break it still names the missing view;
        // with frm_chek present and frm_root absent, the checks stop at the second one and the
        // message reports frm_root.
        missingId: {
            id = R.id.frm_chek;
            // findChildViewById searches the root's descendants and returns null when the ID is
            // absent.
            FrameLayout frmChek = ViewBindings.findChildViewById(rootView, id);
            if (frmChek == null) {
                break missingId;
            }

            id = R.id.frm_root;
            LinearLayout frmRoot = ViewBindings.findChildViewById(rootView, id);
            if (frmRoot == null) {
                break missingId;
            }

            id = R.id.image_view_image_select;
            RoundedImageView imageViewImageSelect = ViewBindings.findChildViewById(rootView, id);
            if (imageViewImageSelect == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivUncheck;
            ImageView ivUncheck = ViewBindings.findChildViewById(rootView, id);
            if (ivUncheck == null) {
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

            // The cast runs only after all seven children were found, and throws
            // ClassCastException if bind was given a root that is not a LinearLayout.
            return new GridViewItemImageSelect1Binding((LinearLayout) rootView, frmChek, frmRoot,
                    imageViewImageSelect, ivCheck, ivUncheck, textViewAlbumName, tvItemCount);
        }
        // Reached only through a break, so id is the first missing ID in lookup order, turned here
        // into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
