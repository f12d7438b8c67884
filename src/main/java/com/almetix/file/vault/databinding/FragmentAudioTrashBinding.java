/*
 * Binds a fragment_audio_trash tree to typed fields: a RelativeLayout, two FrameLayouts, a
 * CardView, a LinearLayout, a RecyclerView and an included options layout. inflate creates the
 * tree and delegates to bind. bind resolves the children in a fixed order and wraps the included
 * layout in its own LayoutImageSelectedOptionsBinding. It throws naming the first id it cannot
 * find, so every field of a returned holder is non-null.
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

public final class FragmentAudioTrashBinding implements ViewBinding {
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
   * Holds a binding object, not a view: the element with id layoutOptions is wrapped by
   * LayoutImageSelectedOptionsBinding, so its inner views are reached through this field's own
   * members.
   */
  @NonNull
  public final LayoutImageSelectedOptionsBinding layoutOptions;

  @NonNull
  public final LinearLayout linNodata;

  @NonNull
  public final RecyclerView recyclerAudiolist;

  private FragmentAudioTrashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardAdview, @NonNull FrameLayout flAdplaceholder,
      @NonNull FrameLayout getNativeId, @NonNull CardView halfNativeAd,
      @NonNull LayoutImageSelectedOptionsBinding layoutOptions, @NonNull LinearLayout linNodata,
      @NonNull RecyclerView recyclerAudiolist) {
    this.rootView = rootView;
    this.cardAdview = cardAdview;
    this.flAdplaceholder = flAdplaceholder;
    this.getNativeId = getNativeId;
    this.halfNativeAd = halfNativeAd;
    this.layoutOptions = layoutOptions;
    this.linNodata = linNodata;
    this.recyclerAudiolist = recyclerAudiolist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, while parent still resolves layout
    // params. Attaching happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTrashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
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
      // The included layout is first found as a plain View, so its absence is reported here under
      // the layoutOptions id before any of its inner views are checked.
      View layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }
      // Runs before lin_nodata is searched, so a failure inside the nested bind surfaces ahead of
      // any view missing later in this sequence.
      LayoutImageSelectedOptionsBinding binding_layoutOptions = LayoutImageSelectedOptionsBinding.bind(layoutOptions);

      id = R.id.lin_nodata;
      LinearLayout linNodata = ViewBindings.findChildViewById(rootView, id);
      if (linNodata == null) {
        break missingId;
      }

      id = R.id.recycler_audiolist;
      RecyclerView recyclerAudiolist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudiolist == null) {
        break missingId;
      }

      // Reached only once all seven lookups and the nested bind have succeeded. The root is cast,
      // so it must be a RelativeLayout.
      return new FragmentAudioTrashBinding((RelativeLayout) rootView, cardAdview, flAdplaceholder,
          getNativeId, halfNativeAd, binding_layoutOptions, linNodata, recyclerAudiolist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
