/*
 * Gives typed access to the children of the grid_view_item_image_select layout, whose root is a
 * SquareFrameLayout. inflate builds the tree and passes its root to bind. bind resolves nine
 * children by ID in the order the fields are declared and throws on the first one it cannot find.
 * Only then does it cast the root and call the private constructor. Each binding holds references
 * only and sets no state on the views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;
import com.almetix.file.vault.ui.views.SquareFrameLayout;

public final class GridViewItemImageSelectBinding implements ViewBinding {
    /**
     * Typed as SquareFrameLayout, so getRoot hands callers that class directly instead of a
     * generic View.
     */
    @NonNull
    private final SquareFrameLayout rootView;

    /**
     * Declared as plain View, so the alph_view lookup in bind accepts whatever view class the
     * layout uses for that ID.
     */
    @NonNull
    public final View alphView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout flSelectBg;

    @NonNull
    public final FrameLayout frmChek;

    @NonNull
    public final LinearLayout frmRoot;

    @NonNull
    public final RoundedImageView imageViewImageSelect;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivUncheck;

    /**
     * Arguments come in the same order as the lookups in bind.
     */
    private GridViewItemImageSelectBinding(@NonNull SquareFrameLayout rootView,
            @NonNull View alphView, @NonNull CardView cardView, @NonNull FrameLayout flSelectBg,
            @NonNull FrameLayout frmChek, @NonNull LinearLayout frmRoot,
            @NonNull RoundedImageView imageViewImageSelect, @NonNull ImageView ivCheck,
            @NonNull ImageView ivPlayPause, @NonNull ImageView ivUncheck) {
        this.rootView = rootView;
        this.alphView = alphView;
        this.cardView = cardView;
        this.flSelectBg = flSelectBg;
        this.frmChek = frmChek;
        this.frmRoot = frmRoot;
        this.imageViewImageSelect = imageViewImageSelect;
        this.ivCheck = ivCheck;
        this.ivPlayPause = ivPlayPause;
        this.ivUncheck = ivUncheck;
    }

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridViewItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridViewItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is always inflated detached,
        // added below only on request, then bound.
        View root = inflater.inflate(R.layout.grid_view_item_image_select, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a true flag with a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridViewItemImageSelectBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // Each assignment to id precedes its lookup, so a break leaves id on the missing view;
        // with alph_view and cardView present but fl_select_bg absent, the error names
        // fl_select_bg.
        missingId: {
            id = R.id.alph_view;
            View alphView = ViewBindings.findChildViewById(rootView, id);
            if (alphView == null) {
                break missingId;
            }

            id = R.id.cardView;
            // The assignment to CardView checks the found view's type, so a view of another class
            // under this ID throws ClassCastException here.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.fl_select_bg;
            FrameLayout flSelectBg = ViewBindings.findChildViewById(rootView, id);
            if (flSelectBg == null) {
                break missingId;
            }

            id = R.id.frm_chek;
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

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.ivUncheck;
            ImageView ivUncheck = ViewBindings.findChildViewById(rootView, id);
            if (ivUncheck == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed; a root that is not a
            // SquareFrameLayout throws ClassCastException.
            return new GridViewItemImageSelectBinding((SquareFrameLayout) rootView, alphView,
                    cardView, flSelectBg, frmChek, frmRoot, imageViewImageSelect, ivCheck,
                    ivPlayPause, ivUncheck);
        }
        // getResourceName gives the package-qualified name of the numeric ID, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
