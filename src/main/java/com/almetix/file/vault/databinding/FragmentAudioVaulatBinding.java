/*
 * Binds a fragment_audio_vaulat tree to thirteen typed fields. These are relative, frame and
 * linear layouts, an image view, a button, a text view, a shimmer container, a RecyclerView and an
 * included options layout. The inflate overloads create the tree and pass it to bind. bind
 * searches each child once in a fixed order, wraps the included layout in
 * LayoutImageSelectedOptionsBinding, and returns a holder only when every lookup succeeds. At the
 * first missing id it stops and throws with that id's resource name.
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

public final class FragmentAudioVaulatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * Separate from bottomLayout: that field is a FrameLayout under id bottomLayout, this one a
   * LinearLayout under id bottomLayout1.
   */
  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final FrameLayout cardAdContainer;

  @NonNull
  public final AppCompatImageView ivAddIcon;

  @NonNull
  public final LayoutImageSelectedOptionsBinding layoutOptions;

  @NonNull
  public final LinearLayout linNodata;

  @NonNull
  public final LinearLayout llAddNewPhotos;

  @NonNull
  public final RecyclerView recyclerPhotolist;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  /**
   * The element with id tvAddPhotos must be an AppCompatButton or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvAddPhotos;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private and reached only from bind after all lookups succeed, so every field holds a real view
   * or binding.
   */
  private FragmentAudioVaulatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull FrameLayout bannerContainer,
      @NonNull FrameLayout bottomLayout, @NonNull LinearLayout bottomLayout1,
      @NonNull FrameLayout cardAdContainer, @NonNull AppCompatImageView ivAddIcon,
      @NonNull LayoutImageSelectedOptionsBinding layoutOptions, @NonNull LinearLayout linNodata,
      @NonNull LinearLayout llAddNewPhotos, @NonNull RecyclerView recyclerPhotolist,
      @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull AppCompatButton tvAddPhotos,
      @NonNull TextView txtNoData) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioVaulatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioVaulatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root and uses parent only for layout
    // params. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_vaulat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioVaulatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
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
      // Found as a plain View so that its absence is reported under layoutOptions, before the
      // nested bind checks the views inside it.
      View layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }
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
      // The generic lookup casts at this assignment, so a view of another type under this id
      // throws ClassCastException rather than breaking to the error path.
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

      // Arguments must follow the constructor's order. Three FrameLayouts and three LinearLayouts
      // share types, so swapping two of them would still compile but bind the wrong views.
      return new FragmentAudioVaulatBinding((RelativeLayout) rootView, adContainer, bannerContainer,
          bottomLayout, bottomLayout1, cardAdContainer, ivAddIcon, binding_layoutOptions, linNodata,
          llAddNewPhotos, recyclerPhotolist, shimmerContainerBanner, tvAddPhotos, txtNoData);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if every view
    // up to ivAddIcon is present and layoutOptions is absent, the message ends with layoutOptions'
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
