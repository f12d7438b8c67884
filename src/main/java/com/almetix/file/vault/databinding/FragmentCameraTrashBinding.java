/*
 * Gives typed, final fields for the views of the fragment_camera_trash layout so callers skip
 * repeated id lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * finds seven views by id, wraps the layoutOptions view in its own binding, and calls the private
 * constructor. An instance never changes after bind returns, and a layout missing any expected id
 * makes bind throw instead of giving a partial binding.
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

public final class FragmentCameraTrashBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so the
     * layout's top element must be that type.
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
     * A nested binding rather than a view: the included options layout's own views are reached
     * through this object.
     */
    @NonNull
    public final LayoutImageSelectedOptionsBinding layoutOptions;

    @NonNull
    public final LinearLayout linNodata;

    @NonNull
    public final RecyclerView recyclerPhotolist;

    private FragmentCameraTrashBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentCameraTrashBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent type to turn into
        // layout params until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraTrashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, using parent only for the root's layout params; inflating
        // attached would return parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_camera_trash, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCameraTrashBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // Lookups run in field order, so when several ids are absent the first one checked is the
        // one reported.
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
            // The included layout is bound before lin_nodata and recycler_photolist are looked up.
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

            // Reached only when all seven lookups succeed.
            return new FragmentCameraTrashBinding((RelativeLayout) rootView, cardAdview, flAdplaceholder,
                    getNativeId, halfNativeAd, binding_layoutOptions, linNodata, recyclerPhotolist);
        }
        // Example: card_Adview is found but fl_adplaceholder is absent, so id still holds
        // R.id.fl_adplaceholder and the message ends with its full resource name in
        // package:id/fl_adplaceholder form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
