/*
 * Holds the medium banner native ad placeholder layout, a NativeAdView root with one required
 * MediaView child. Both inflate overloads lead into bind, which casts the root, checks the media
 * view and builds the holder. If that child is absent, bind throws with the missing ID's resource
 * name.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.almetix.file.vault.R;

public final class SimmerMediumBannerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Same object as the root view, exposed under the layout's ID name.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final MediaView mediaView;

  private SimmerMediumBannerBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adView = adView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimmerMediumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimmerMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout._simmer_medium_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimmerMediumBannerBinding bind(@NonNull View rootView) {
    // Cast first, so a root of any other type fails with ClassCastException before the child
    // lookup.
    NativeAdView adView = (NativeAdView) rootView;

    int id = R.id.mediaView;
    MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout has no descendant with this ID; the message carries its
    // resource name rather than the raw integer.
    if (mediaView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimmerMediumBannerBinding((NativeAdView) rootView, adView, mediaView);
  }
}
