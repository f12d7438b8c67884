/*
 * Holds typed references to the root RelativeLayout and 30 child views of the activity_pin layout,
 * found once by ID and then read directly through public final fields. The path is inflate, which
 * creates the tree and optionally attaches it, then bind, which resolves each child and constructs
 * the object; bind can also be called alone on an existing root. Construction happens only when
 * every one of the 30 lookups succeeds, so a returned binding never holds a null view. No state
 * changes after the constructor returns.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

import me.aflak.libraries.view.Fingerprint;

/**
 * Any instance is fully populated: the only path to the private constructor is the final return in
 * bind.
 */
public final class ActivityPinBinding implements ViewBinding {
  /**
   * The root stays private behind getRoot so the ViewBinding contract and its RelativeLayout type
   * are served through one accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Fingerprint activityViewExampleFingerprint;

  /**
   * adContainer is a FrameLayout in this class; bind assigns the lookup result to this type, so
   * the view under that ID must be a FrameLayout or a subclass or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout cardAdContainer;

  /**
   * The lookup for this NativeAdLayout is as strict as the others: the tree must contain it, or
   * bind throws.
   */
  @NonNull
  public final NativeAdLayout fbBannerNativeAds;

  @NonNull
  public final LinearLayout frmPinview;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivPin1;

  @NonNull
  public final ImageView ivPin2;

  @NonNull
  public final ImageView ivPin3;

  @NonNull
  public final ImageView ivPin4;

  @NonNull
  public final LinearLayout layFingure;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  /**
   * A second shimmer container alongside shimmerContainerBanner; each has its own ID and its own
   * required lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerBannerSmall;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPinhint2;

  /**
   * Takes the 30 children in the same order bind passes them and stores each in its field; any
   * added field needs a matching parameter, lookup and argument in bind.
   */
  private ActivityPinBinding(@NonNull RelativeLayout rootView,
      @NonNull Fingerprint activityViewExampleFingerprint, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout cardAdContainer,
      @NonNull NativeAdLayout fbBannerNativeAds, @NonNull LinearLayout frmPinview,
      @NonNull ImageView ivCam, @NonNull ImageView ivDone, @NonNull ImageView ivPin1,
      @NonNull ImageView ivPin2, @NonNull ImageView ivPin3, @NonNull ImageView ivPin4,
      @NonNull LinearLayout layFingure, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlMain,
      @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull ShimmerFrameLayout shimmerContainerBannerSmall, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextView tvFingerprint, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvPinhint2) {
    this.rootView = rootView;
    this.activityViewExampleFingerprint = activityViewExampleFingerprint;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.cardAdContainer = cardAdContainer;
    this.fbBannerNativeAds = fbBannerNativeAds;
    this.frmPinview = frmPinview;
    this.ivCam = ivCam;
    this.ivDone = ivDone;
    this.ivPin1 = ivPin1;
    this.ivPin2 = ivPin2;
    this.ivPin3 = ivPin3;
    this.ivPin4 = ivPin4;
    this.layFingure = layFingure;
    this.llTop = llTop;
    this.rlMain = rlMain;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.shimmerContainerBannerSmall = shimmerContainerBannerSmall;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvFingerprint = tvFingerprint;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPinhint2 = tvPinhint2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged; no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false: the root is
    // created detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout parameters; false keeps the inflater
    // from attaching, so it returns the root itself, which bind needs as its RelativeLayout.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent; with null
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block and is reported.
    int id;
    // Every successful lookup falls through to the next; only a null result breaks out, skipping
    // the return so control reaches the exception with id set to the missing view's ID.
    missingId: {
      id = R.id.activity_view_example_fingerprint;
      Fingerprint activityViewExampleFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (activityViewExampleFingerprint == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.card_adContainer;
      FrameLayout cardAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAdContainer == null) {
        break missingId;
      }

      // Example: if the tree lacks the fb_banner_native_ads view while the four earlier views
      // exist, id holds that view's ID when the block is left, and the message names it.
      id = R.id.fb_banner_native_ads;
      NativeAdLayout fbBannerNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (fbBannerNativeAds == null) {
        break missingId;
      }

      id = R.id.frm_pinview;
      LinearLayout frmPinview = ViewBindings.findChildViewById(rootView, id);
      if (frmPinview == null) {
        break missingId;
      }

      id = R.id.iv_cam;
      ImageView ivCam = ViewBindings.findChildViewById(rootView, id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_pin1;
      ImageView ivPin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPin1 == null) {
        break missingId;
      }

      id = R.id.iv_pin2;
      ImageView ivPin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPin2 == null) {
        break missingId;
      }

      id = R.id.iv_pin3;
      ImageView ivPin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPin3 == null) {
        break missingId;
      }

      id = R.id.iv_pin4;
      ImageView ivPin4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPin4 == null) {
        break missingId;
      }

      id = R.id.lay_fingure;
      LinearLayout layFingure = ViewBindings.findChildViewById(rootView, id);
      if (layFingure == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner_small;
      // Each local is declared inside the block, so none outlive it; only id is declared outside,
      // because the error path after the block must read it.
      ShimmerFrameLayout shimmerContainerBannerSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBannerSmall == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_pinhint2;
      TextView tvPinhint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPinhint2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after all 30 lookups, so a root of another class fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityPinBinding((RelativeLayout) rootView, activityViewExampleFingerprint,
          adContainer, bannerContainer, cardAdContainer, fbBannerNativeAds, frmPinview, ivCam,
          ivDone, ivPin1, ivPin2, ivPin3, ivPin4, layFingure, llTop, rlMain,
          shimmerContainerBanner, shimmerContainerBannerSmall, tv0, tv1, tv2, tv3, tv4, tv5, tv6,
          tv7, tv8, tv9, tvFingerprint, tvForgotPassword, tvPinhint2);
    }
    // Resolving the name needs the root's Resources; the result has the form package:id/entry, for
    // example ending in id/tv_pinhint2 when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name rather than the raw integer, and no binding object
    // is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
