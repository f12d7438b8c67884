/*
 * Holds typed references to the views of the activity_fullscreen_view layout, so callers reach
 * them through fields instead of repeated lookups. Callers either inflate the layout, which then
 * binds the new tree, or call bind on a tree they already have. bind looks up each required child
 * by id in a fixed order. It calls the private constructor only once every lookup has succeeded,
 * so an instance never holds a null field. The ConstraintLayout root serves both as getRoot's
 * result and as clMainContainer.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

public final class ActivityFullscreenViewBinding implements ViewBinding {
    /**
     * The root of the bound tree; it is the same object as clMainContainer, because bind casts the
     * one root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A RelativeLayout here, whereas ActivityIntruderSelfieBinding's adContainer is a FrameLayout;
     * the cast in bind depends on the element type used in each layout.
     */
    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final FrameLayout cardAdContainer;

    /**
     * Not looked up by id: bind assigns the root itself, so this field and getRoot() return one
     * object.
     */
    @NonNull
    public final ConstraintLayout clMainContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivIconDelete;

    @NonNull
    public final AppCompatImageView ivIconMore;

    @NonNull
    public final AppCompatImageView ivIconUnHide;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUnhide;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llUnHide;

    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final TextView tvTital;

    @NonNull
    public final AppCompatTextView tvUnHide;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout viewTopview;

    /**
     * Private so that bind is the only way to get an instance; it only stores views that bind has
     * already checked and does no lookups of its own.
     */
    private ActivityFullscreenViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout adContainer,
            @NonNull FrameLayout bannerContainer,
            @NonNull LinearLayout bottomView,
            @NonNull FrameLayout cardAdContainer,
            @NonNull ConstraintLayout clMainContainer,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivDelete,
            @NonNull AppCompatImageView ivIconDelete,
            @NonNull AppCompatImageView ivIconMore,
            @NonNull AppCompatImageView ivIconUnHide,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivUnhide,
            @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llMore,
            @NonNull LinearLayout llUnHide,
            @NonNull ShimmerFrameLayout shimmerContainerBanner,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvMore,
            @NonNull TextView tvTital,
            @NonNull AppCompatTextView tvUnHide,
            @NonNull ViewPager viewPager,
            @NonNull LinearLayout viewTopview) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bannerContainer = bannerContainer;
        this.bottomView = bottomView;
        this.cardAdContainer = cardAdContainer;
        this.clMainContainer = clMainContainer;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivIconDelete = ivIconDelete;
        this.ivIconMore = ivIconMore;
        this.ivIconUnHide = ivIconUnHide;
        this.ivShare = ivShare;
        this.ivUnhide = ivUnhide;
        this.llDelete = llDelete;
        this.llMore = llMore;
        this.llUnHide = llUnHide;
        this.shimmerContainerBanner = shimmerContainerBanner;
        this.toolbar = toolbar;
        this.tvMore = tvMore;
        this.tvTital = tvTital;
        this.tvUnHide = tvUnHide;
        this.viewPager = viewPager;
        this.viewTopview = viewTopview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout rather than View, so callers can use layout-specific methods
        // without a cast.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the returned root stays detached
     * until the caller places it somewhere.
     */
    @NonNull
    public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout root rather than the parent;
        // parent is still passed so the inflater can build layout params that match that parent's
        // type.
        View root = inflater.inflate(R.layout.activity_fullscreen_view, parent, false);
        // attachToParent is applied by hand here; when it is true, parent must be non-null,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so the lookups work on the same tree the caller now
        // holds.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout carrying every id below; a child of the
     * wrong type fails with ClassCastException from its cast rather than with the missing-view
     * message.
     */
    @NonNull
    public static ActivityFullscreenViewBinding bind(@NonNull View rootView) {
        // Each step stores its id here before the lookup, so when a lookup fails and control
        // leaves the labelled block, id still names the absent view.
        int id;
        // Breaking out of this block skips the constructor and falls through to the exception
        // below; only the final return leaves the method normally, and the first absent id is the
        // only one reported.
        missingId: {
            id = R.id.adContainer;
            // findChildViewById searches below rootView and returns null when no view has the id,
            // which is the case each following check handles.
            RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bottomView;
            LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.card_adContainer;
            FrameLayout cardAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardAdContainer == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root of any other type throws
            // ClassCastException here, before the remaining lookups run.
            ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivIconDelete;
            AppCompatImageView ivIconDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconDelete == null) {
                break missingId;
            }

            id = R.id.ivIconMore;
            AppCompatImageView ivIconMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconMore == null) {
                break missingId;
            }

            id = R.id.ivIconUnHide;
            AppCompatImageView ivIconUnHide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIconUnHide == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_unhide;
            ImageView ivUnhide = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUnhide == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.llMore;
            LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.llUnHide;
            LinearLayout llUnHide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUnHide == null) {
                break missingId;
            }

            id = R.id.shimmer_container_banner;
            ShimmerFrameLayout shimmerContainerBanner = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerBanner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMore;
            AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_tital;
            TextView tvTital = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTital == null) {
                break missingId;
            }

            id = R.id.tvUnHide;
            AppCompatTextView tvUnHide = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnHide == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_topview;
            LinearLayout viewTopview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewTopview == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups found a view; rootView appears twice in the
            // argument list, once as the root and once as clMainContainer.
            return new ActivityFullscreenViewBinding((ConstraintLayout) rootView, adContainer,
                    bannerContainer, bottomView, cardAdContainer, clMainContainer, ivBack, ivDelete,
                    ivIconDelete, ivIconMore, ivIconUnHide, ivShare, ivUnhide, llDelete, llMore,
                    llUnHide, shimmerContainerBanner, toolbar, tvMore, tvTital, tvUnHide, viewPager,
                    viewTopview);
        }
        // getResourceName turns the integer id into its package:type/name form; for example, an
        // absent iv_share leaves id at R.id.iv_share, and the message ends in id/iv_share instead
        // of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so it also propagates unchanged out of
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
