/*
 * Binds the activity_internal_browser layout, which combines a WebView, a progress bar, a
 * no-internet panel with two texts, an ad area and an included toolbar under a RelativeLayout
 * root. inflate creates the tree without letting the inflater attach it, optionally adds it to the
 * parent, then passes it to bind. bind checks eight ids in order and wraps the toolbar in a
 * ToolbarMainBinding. It builds the instance only when every id is present.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ActivityInternalBrowserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ad;

    @NonNull
    public final WebView browser;

    @NonNull
    public final RelativeLayout layNoInternet;

    @NonNull
    public final FrameLayout nativeBannerAdContainer;

    @NonNull
    public final ProgressBar pbar;

    /**
     * The same object as the root; bind assigns it without a lookup.
     */
    @NonNull
    public final RelativeLayout privacyMainView;

    /**
     * A nested binding, so code reaches the toolbar's inner views through it instead of searching
     * the tree again.
     */
    @NonNull
    public final ToolbarMainBinding toolbar;

    @NonNull
    public final TextView tvNoInternet;

    @NonNull
    public final TextView tvTryAgain;

    /**
     * Called only from bind, after every argument has passed its null check.
     */
    private ActivityInternalBrowserBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ad,
            @NonNull WebView browser,
            @NonNull RelativeLayout layNoInternet,
            @NonNull FrameLayout nativeBannerAdContainer,
            @NonNull ProgressBar pbar,
            @NonNull RelativeLayout privacyMainView,
            @NonNull ToolbarMainBinding toolbar,
            @NonNull TextView tvNoInternet,
            @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.ad = ad;
        this.browser = browser;
        this.layNoInternet = layNoInternet;
        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.pbar = pbar;
        this.privacyMainView = privacyMainView;
        this.toolbar = toolbar;
        this.tvNoInternet = tvNoInternet;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInternalBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInternalBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; false keeps the inflater from attaching, so
        // the layout root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.activity_internal_browser, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInternalBrowserBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that was absent.
        int id;
        missingId: {
            id = R.id.ad;
            LinearLayout ad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.browser;
            WebView browser = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (browser == null) {
                break missingId;
            }

            id = R.id.lay_noInternet;
            RelativeLayout layNoInternet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layNoInternet == null) {
                break missingId;
            }

            id = R.id.native_banner_ad_container;
            FrameLayout nativeBannerAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeBannerAdContainer == null) {
                break missingId;
            }

            id = R.id.pbar;
            ProgressBar pbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbar == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of another type throws
            // ClassCastException at this point.
            RelativeLayout privacyMainView = (RelativeLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped before the remaining lookups, so any exception from the
            // nested bind surfaces before tv_no_internet and tv_try_again are checked.
            ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

            id = R.id.tv_no_internet;
            TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoInternet == null) {
                break missingId;
            }

            id = R.id.tv_try_again;
            TextView tvTryAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTryAgain == null) {
                break missingId;
            }

            return new ActivityInternalBrowserBinding((RelativeLayout) rootView, ad, browser,
                    layNoInternet, nativeBannerAdContainer, pbar, privacyMainView, binding_toolbar,
                    tvNoInternet, tvTryAgain);
        }
        // For example, if tv_try_again is absent, id holds R.id.tv_try_again at the break, and the
        // message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
