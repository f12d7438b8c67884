/*
 * Binds the activity_intruder_fullview layout: back and share icons, a Toolbar, a tvTital text, a
 * ViewPager and a top bar, under a RelativeLayout root. Callers inflate it or bind an existing
 * tree. bind checks six ids in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first absent id.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almetix.file.vault.R;

public final class ActivityIntruderFullviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    /**
     * A plain Toolbar found by id, not a nested binding as in ActivityIntruderSelfieBinding.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTital;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout viewTopview;

    /**
     * Private, so every instance comes from bind with all six views already found.
     */
    private ActivityIntruderFullviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivShare,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvTital,
            @NonNull ViewPager viewPager,
            @NonNull LinearLayout viewTopview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.toolbar = toolbar;
        this.tvTital = tvTital;
        this.viewPager = viewPager;
        this.viewTopview = viewTopview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntruderFullviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntruderFullviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent only supplies layout params, and
        // attachment, if requested, happens just below with a non-null parent required.
        View root = inflater.inflate(R.layout.activity_intruder_fullview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntruderFullviewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the missing view for the
        // message.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_tital;
            TextView tvTital = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTital == null) {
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

            // rootView is cast to RelativeLayout only here, at the end, so a root of another type
            // passes all six lookups and then throws ClassCastException.
            return new ActivityIntruderFullviewBinding((RelativeLayout) rootView, ivBack, ivShare,
                    toolbar, tvTital, viewPager, viewTopview);
        }
        // Converts the missing integer id into its resource name; for example, an absent
        // view_pager yields a message naming id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
