/*
 * Gives typed, final access to the fragment_photo_vaulat layout: an ad area with a shimmer banner,
 * bottom containers, an add-photos control, a nested options binding, an empty-state view with
 * text, and the photo RecyclerView. The inflate overloads create the layout and call bind. bind
 * checks thirteen ids in field order, wraps layoutOptions in its own binding, and passes
 * everything to the private constructor. If any id cannot be found, bind throws with that id's
 * resource name and no instance is created.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

public final class FragmentPhotoVaulatBinding implements ViewBinding {
    /**
     * Unlike the trash bindings, the root here is a LinearLayout, and bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * bottomLayout and bottomLayout1 are different types, FrameLayout and LinearLayout, so each id
     * must resolve to a view compatible with its own field type.
     */
    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final LinearLayout bottomLayout1;

    @NonNull
    public final FrameLayout cardAdContainer;

    @NonNull
    public final AppCompatImageView ivAddIcon;

    /**
     * A binding object for the included options layout, not a view; its child views are reached
     * through it.
     */
    @NonNull
    public final LayoutImageSelectedOptionsBinding layoutOptions;

    @NonNull
    public final LinearLayout linNodata;

    @NonNull
    public final LinearLayout llAddNewPhotos;

    @NonNull
    public final RecyclerView recyclerPhotolist;

    /**
     * Typed as the shimmer library's ShimmerFrameLayout, so the view at shimmer_container_banner
     * must be that class or a subclass.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerBanner;

    /**
     * Despite the tv prefix, this field is an AppCompatButton, and the lookup expects that type at
     * tvAddPhotos.
     */
    @NonNull
    public final AppCompatButton tvAddPhotos;

    @NonNull
    public final TextView txtNoData;

    private FragmentPhotoVaulatBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout adContainer, @NonNull FrameLayout bannerContainer,
            @NonNull FrameLayout bottomLayout, @NonNull LinearLayout bottomLayout1,
            @NonNull FrameLayout cardAdContainer, @NonNull AppCompatImageView ivAddIcon,
            @NonNull LayoutImageSelectedOptionsBinding layoutOptions,
            @NonNull LinearLayout linNodata, @NonNull LinearLayout llAddNewPhotos,
            @NonNull RecyclerView recyclerPhotolist,
            @NonNull ShimmerFrameLayout shimmerContainerBanner,
            @NonNull AppCompatButton tvAddPhotos, @NonNull TextView txtNoData) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bannerContainer = bannerContainer;
        this.bottomLayout = bottomLayout;
        this.bottomLayout1 = bottomLayout1;
        this.cardAdContainer = cardAdContainer;
        this.ivAddIcon = ivAddIcon;
        this.layoutOptions = layoutOptions;
        this.linNodata = linNodata;
        this.llAddNewPhotos = llAddNewPhotos;
        this.recyclerPhotolist = recyclerPhotolist;
        this.shimmerContainerBanner = shimmerContainerBanner;
        this.tvAddPhotos = tvAddPhotos;
        this.txtNoData = txtNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoVaulatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no effect until something
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoVaulatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so bind receives the layout root; a supplied parent only
        // provides layout params before the optional addView.
        View root = inflater.inflate(R.layout.fragment_photo_vaulat, parent, false);
        // addView is called on parent without a check, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoVaulatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // The thirteen checks stop at the first missing id; ids after it are never looked up, so
        // one exception reports one id even if several are absent.
        missingId: {
            id = R.id.adContainer;
            RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout1;
            LinearLayout bottomLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout1 == null) {
                break missingId;
            }

            id = R.id.card_adContainer;
            FrameLayout cardAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardAdContainer == null) {
                break missingId;
            }

            id = R.id.ivAddIcon;
            AppCompatImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddIcon == null) {
                break missingId;
            }

            id = R.id.layoutOptions;
            View layoutOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptions == null) {
                break missingId;
            }
            // The nested bind runs after six lookups have passed and before the remaining six are
            // checked.
            LayoutImageSelectedOptionsBinding binding_layoutOptions = LayoutImageSelectedOptionsBinding.bind(layoutOptions);

            id = R.id.lin_nodata;
            LinearLayout linNodata = ViewBindings.findChildViewById(rootView, id);
            if (linNodata == null) {
                break missingId;
            }

            id = R.id.llAddNewPhotos;
            LinearLayout llAddNewPhotos = ViewBindings.findChildViewById(rootView, id);
            if (llAddNewPhotos == null) {
                break missingId;
            }

            id = R.id.recycler_photolist;
            RecyclerView recyclerPhotolist = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPhotolist == null) {
                break missingId;
            }

            id = R.id.shimmer_container_banner;
            ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerBanner == null) {
                break missingId;
            }

            id = R.id.tvAddPhotos;
            AppCompatButton tvAddPhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhotos == null) {
                break missingId;
            }

            id = R.id.txt_noData;
            TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtNoData == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the LinearLayout cast is the last
            // requirement on the root.
            return new FragmentPhotoVaulatBinding((LinearLayout) rootView, adContainer, bannerContainer,
                    bottomLayout, bottomLayout1, cardAdContainer, ivAddIcon, binding_layoutOptions,
                    linNodata, llAddNewPhotos, recyclerPhotolist, shimmerContainerBanner, tvAddPhotos,
                    txtNoData);
        }
        // Example: if only txt_noData is missing, the twelve earlier lookups and the nested bind
        // all run, then id still holds R.id.txt_noData and its package:id/txt_noData style name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
