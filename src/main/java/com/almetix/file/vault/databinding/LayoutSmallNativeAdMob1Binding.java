/*
 * Binds layout_small_native_ad_mob_1, a NativeAdView root holding advertiser, description and
 * title texts, an icon, an adAttribute FrameLayout, a MediaView, a call-to-action button and a
 * linIcon container. Both inflate overloads end in bind. bind finds each child by id in
 * declaration order and builds the instance only after all succeed; the first id without a view is
 * reported in a NullPointerException. The root is also published as adView.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.almetix.file.vault.R;

public final class LayoutSmallNativeAdMob1Binding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  /**
   * Declared as a FrameLayout here, so a layout that gives adAttribute a different view class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout adAttribute;

  @NonNull
  public final AppCompatTextView adDescription;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final LinearLayout linIcon;

  @NonNull
  public final MediaView mediaView;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private LayoutSmallNativeAdMob1Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull FrameLayout adAttribute,
      @NonNull AppCompatTextView adDescription, @NonNull AppCompatImageView adIcon,
      @NonNull AppCompatTextView adTitle, @NonNull NativeAdView adView,
      @NonNull AppCompatButton callToAction, @NonNull LinearLayout linIcon,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribute = adAttribute;
    this.adDescription = adDescription;
    this.adIcon = adIcon;
    this.adTitle = adTitle;
    this.adView = adView;
    this.callToAction = callToAction;
    this.linIcon = linIcon;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeAdMob1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdMob1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_small_native_ad_mob_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdMob1Binding bind(@NonNull View rootView) {
    // Holds the id currently being resolved so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.adAdvertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAttribute;
      FrameLayout adAttribute = ViewBindings.findChildViewById(rootView, id);
      if (adAttribute == null) {
        break missingId;
      }

      id = R.id.adDescription;
      AppCompatTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adTitle;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so adView is taken by casting the root.
      // This cast and the one in the return require a NativeAdView root.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.linIcon;
      LinearLayout linIcon = ViewBindings.findChildViewById(rootView, id);
      if (linIcon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned non-null.
      return new LayoutSmallNativeAdMob1Binding((NativeAdView) rootView, adAdvertiser, adAttribute,
          adDescription, adIcon, adTitle, adView, callToAction, linIcon, mediaView);
    }
    // For example, when linIcon is absent, id still equals R.id.linIcon and the message ends with
    // its full package:id/linIcon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
