/*
 * Binds the activity_image_select layout: a grid, a progress bar, an error text and an included
 * toolbar, under a RelativeLayout root that also serves as layoutImageSelect. inflate builds the
 * tree and hands it to bind. bind checks each required id in turn and throws a
 * NullPointerException naming the first absent one; otherwise the private constructor stores the
 * results.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ActivityImageSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView gridViewImageSelect;

    @NonNull
    public final RelativeLayout layoutImageSelect;

    @NonNull
    public final ProgressBar progressBarImageSelect;

    @NonNull
    public final TextView textViewError;

    /**
     * Holds a nested binding rather than a view, so the toolbar's own children are reached through
     * this object's fields.
     */
    @NonNull
    public final ToolbarSelectItemBinding toolbar;

    private ActivityImageSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull GridView gridViewImageSelect,
            @NonNull RelativeLayout layoutImageSelect,
            @NonNull ProgressBar progressBarImageSelect,
            @NonNull TextView textViewError,
            @NonNull ToolbarSelectItemBinding toolbar) {
        this.rootView = rootView;
        this.gridViewImageSelect = gridViewImageSelect;
        this.layoutImageSelect = layoutImageSelect;
        this.progressBarImageSelect = progressBarImageSelect;
        this.textViewError = textViewError;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params and never attaches the tree;
        // attachment happens below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.grid_view_image_select;
            GridView gridViewImageSelect = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gridViewImageSelect == null) {
                break missingId;
            }

            // The root itself, cast rather than searched for, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            RelativeLayout layoutImageSelect = (RelativeLayout) rootView;

            id = R.id.progress_bar_image_select;
            ProgressBar progressBarImageSelect = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarImageSelect == null) {
                break missingId;
            }

            id = R.id.text_view_error;
            TextView textViewError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View, because its typed form comes from the nested binding created
            // next.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Created only after the null check, so ToolbarSelectItemBinding.bind never receives
            // null from this path.
            ToolbarSelectItemBinding binding_toolbar = ToolbarSelectItemBinding.bind(toolbar);

            return new ActivityImageSelectBinding((RelativeLayout) rootView, gridViewImageSelect,
                    layoutImageSelect, progressBarImageSelect, textViewError, binding_toolbar);
        }
        // id still holds the last id assigned before the break, which is the one that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
