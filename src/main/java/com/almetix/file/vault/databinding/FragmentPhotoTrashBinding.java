/*
 * Binds the fragment_photo_trash layout's views to typed, final fields. The set of views and the
 * lookup sequence match the camera trash binding, but this class inflates its own layout resource.
 * Callers get an instance from inflate or bind, and bind either finds all seven ids, including the
 * options view it wraps in a nested binding, or throws naming the first absent one. Nothing is
 * reassigned after construction.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class FragmentPhotoTrashBinding implements ViewBinding {
    /**
     * getRoot exposes this; bind casts the root to RelativeLayout, so the layout must use that as
     * its top element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cardAdview;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final FrameLayout getNativeId;

    @NonNull
    public final CardView halfNativeAd;

    /**
     * Holds the options include as its own binding object; its inner views live there, not as
     * fields here.
     */
    @NonNull
    public final LayoutImageSelectedOptionsBinding layoutOptions;

    @NonNull
    public final LinearLayout linNodata;

    @NonNull
    public final RecyclerView recyclerPhotolist;

    private FragmentPhotoTrashBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cardAdview, @NonNull FrameLayout flAdplaceholder,
            @NonNull FrameLayout getNativeId, @NonNull CardView halfNativeAd,
            @NonNull LayoutImageSelectedOptionsBinding layoutOptions,
            @NonNull LinearLayout linNodata, @NonNull RecyclerView recyclerPhotolist) {
        this.rootView = rootView;
        this.cardAdview = cardAdview;
        this.flAdplaceholder = flAdplaceholder;
        this.getNativeId = getNativeId;
        this.halfNativeAd = halfNativeAd;
        this.layoutOptions = layoutOptions;
        this.linNodata = linNodata;
        this.recyclerPhotolist = recyclerPhotolist;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoTrashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes go unused until the view is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoTrashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root and not parent; parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_photo_trash, parent, false);
        // Requires parent to be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoTrashBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // With two ids missing, for example halfNative_ad and lin_nodata, only halfNative_ad is
        // reported, since it is checked first.
        missingId: {
            id = R.id.card_Adview;
            RelativeLayout cardAdview = ViewBindings.findChildViewById(rootView, id);
            if (cardAdview == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.getNative_id;
            FrameLayout getNativeId = ViewBindings.findChildViewById(rootView, id);
            if (getNativeId == null) {
                break missingId;
            }

            id = R.id.halfNative_ad;
            CardView halfNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (halfNativeAd == null) {
                break missingId;
            }

            id = R.id.layoutOptions;
            View layoutOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptions == null) {
                break missingId;
            }
            // Runs before the remaining two lookups, so the nested bind is invoked even when a
            // later id turns out to be absent.
            LayoutImageSelectedOptionsBinding binding_layoutOptions = LayoutImageSelectedOptionsBinding.bind(layoutOptions);

            id = R.id.lin_nodata;
            LinearLayout linNodata = ViewBindings.findChildViewById(rootView, id);
            if (linNodata == null) {
                break missingId;
            }

            id = R.id.recycler_photolist;
            RecyclerView recyclerPhotolist = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPhotolist == null) {
                break missingId;
            }

            // Reached only after every lookup above returns a view.
            return new FragmentPhotoTrashBinding((RelativeLayout) rootView, cardAdview, flAdplaceholder,
                    getNativeId, halfNativeAd, binding_layoutOptions, linNodata, recyclerPhotolist);
        }
        // id holds the last id assigned, which is the missing one; getResourceName expands it to a
        // package:id/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
