/*
 * Wraps the placeholder layout shown as a shimmer for a big native ad, whose root is a
 * ShimmerFrameLayout. inflate builds the tree from layout_big_native_ad_shimmer and passes it to
 * bind. bind requires eight child ids in a fixed order and throws on the first one missing. This
 * binding has no adView field: the root is exposed only through getRoot, typed as
 * ShimmerFrameLayout.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

public final class LayoutBigNativeAdShimmerBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so getRoot gives callers the shimmer view directly without a
   * cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout adAttribute;

  @NonNull
  public final AppCompatTextView adDescription;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final AppCompatImageView mediaView;

  /**
   * The icon placeholder is found under the id native_ad_icon_load. Its field and id names differ
   * from those in the ad bindings, so code moving between layouts must switch field names too.
   */
  @NonNull
  public final AppCompatImageView nativeAdIconLoad;

  @NonNull
  public final AppCompatTextView nativeadAdvertiser;

  @NonNull
  public final AppCompatTextView nativedTitle;

  @NonNull
  public final LinearLayout topLay;

  /**
   * Private; bind is the only caller and passes all nine non-null views.
   */
  private LayoutBigNativeAdShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout adAttribute, @NonNull AppCompatTextView adDescription,
      @NonNull AppCompatButton callToAction, @NonNull AppCompatImageView mediaView,
      @NonNull AppCompatImageView nativeAdIconLoad,
      @NonNull AppCompatTextView nativeadAdvertiser, @NonNull AppCompatTextView nativedTitle,
      @NonNull LinearLayout topLay) {
    this.rootView = rootView;
    this.adAttribute = adAttribute;
    this.adDescription = adDescription;
    this.callToAction = callToAction;
    this.mediaView = mediaView;
    this.nativeAdIconLoad = nativeAdIconLoad;
    this.nativeadAdvertiser = nativeadAdvertiser;
    this.nativedTitle = nativedTitle;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigNativeAdShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigNativeAdShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so the returned binding's root is the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_big_native_ad_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigNativeAdShimmerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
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

      id = R.id.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.mediaView;
      AppCompatImageView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_icon_load;
      AppCompatImageView nativeAdIconLoad = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIconLoad == null) {
        break missingId;
      }

      id = R.id.nativeadAdvertiser;
      AppCompatTextView nativeadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (nativeadAdvertiser == null) {
        break missingId;
      }

      id = R.id.nativedTitle;
      AppCompatTextView nativedTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativedTitle == null) {
        break missingId;
      }

      id = R.id.topLay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. So a wrongly typed root with
      // every child present fails here with ClassCastException, not with a missing-id error.
      return new LayoutBigNativeAdShimmerBinding((ShimmerFrameLayout) rootView, adAttribute,
          adDescription, callToAction, mediaView, nativeAdIconLoad, nativeadAdvertiser,
          nativedTitle, topLay);
    }
    // id keeps the value of the lookup that broke out, so an absent nativedTitle, for instance, is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
