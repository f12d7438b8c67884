/*
 * Binds the activity_intruder_selfie layout: a RecyclerView, an empty-state panel, a shimmer
 * placeholder, an ad container with its own shimmer, and two included layouts. bind looks up seven
 * ids in order. It wraps the two included views in LayoutImageSelectedOptionsBinding and
 * ToolbarMainBinding, so those fields hold bindings rather than views. Any absent id stops binding
 * with a NullPointerException naming it.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

public final class ActivityIntruderSelfieBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A FrameLayout here, unlike the RelativeLayout adContainer in ActivityFullscreenViewBinding;
     * the cast in bind must match this layout's element.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * A ShimmerFrameLayout from the Facebook shimmer library, separate from layoutShimmer, which
     * is a plain FrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout adSimmer;

    /**
     * A nested binding for the included options layout; its inner views are reached through this
     * object.
     */
    @NonNull
    public final LayoutImageSelectedOptionsBinding layoutOptions;

    @NonNull
    public final FrameLayout layoutShimmer;

    @NonNull
    public final LinearLayout linNoItemFound;

    @NonNull
    public final RecyclerView recyclerviewMywork;

    @NonNull
    public final ToolbarMainBinding toolbar;

    /**
     * Only bind calls this, so both nested bindings and all views are present when it runs.
     */
    private ActivityIntruderSelfieBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull ShimmerFrameLayout adSimmer,
            @NonNull LayoutImageSelectedOptionsBinding layoutOptions,
            @NonNull FrameLayout layoutShimmer,
            @NonNull LinearLayout linNoItemFound,
            @NonNull RecyclerView recyclerviewMywork,
            @NonNull ToolbarMainBinding toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adSimmer = adSimmer;
        this.layoutOptions = layoutOptions;
        this.layoutShimmer = layoutShimmer;
        this.linNoItemFound = linNoItemFound;
        this.recyclerviewMywork = recyclerviewMywork;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntruderSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntruderSelfieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_intruder_selfie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntruderSelfieBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so a break leaves it naming the absent view.
        int id;
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adSimmer;
            ShimmerFrameLayout adSimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adSimmer == null) {
                break missingId;
            }

            id = R.id.layoutOptions;
            // Looked up as a plain View and bound just below; that nested bind runs before
            // layout_shimmer and the later ids are checked, so failures follow the order written
            // here.
            View layoutOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptions == null) {
                break missingId;
            }
            LayoutImageSelectedOptionsBinding binding_layoutOptions = LayoutImageSelectedOptionsBinding.bind(layoutOptions);

            id = R.id.layout_shimmer;
            FrameLayout layoutShimmer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }

            id = R.id.lin_noItemFound;
            LinearLayout linNoItemFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linNoItemFound == null) {
                break missingId;
            }

            id = R.id.recyclerview_mywork;
            RecyclerView recyclerviewMywork = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewMywork == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The second nested binding; both wrappers are built before the constructor, so the
            // instance never holds a raw included view.
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

            // The root is cast only here, so a root that is not a RelativeLayout passes every
            // lookup and then throws ClassCastException.
            return new ActivityIntruderSelfieBinding((RelativeLayout) rootView, adContainer, adSimmer,
                    binding_layoutOptions, layoutShimmer, linNoItemFound, recyclerviewMywork, binding_toolbar);
        }
        // For example, an absent lin_noItemFound leaves id at R.id.lin_noItemFound, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
