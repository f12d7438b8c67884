/*
 * Binds the activity_pin_1 layout to one object whose final fields hold its root RelativeLayout
 * and 29 child views, so callers reach each view without repeated ID lookups. Both inflate
 * overloads build the view tree and then hand the root to bind, which is also the entry point for
 * a root inflated elsewhere. bind looks up every child by ID and calls the private constructor
 * only once all 29 are found; otherwise it throws instead of returning a partly filled binding.
 * The object keeps no other state, and every field is set once in the constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

import me.aflak.libraries.view.Fingerprint;

/**
 * Every field below is non-null after construction, because bind refuses to build an instance
 * while any lookup has returned null.
 */
public final class ActivityPin1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Fingerprint activityViewExampleFingerprint;

  /**
   * Typed as RelativeLayout here; bind assigns the found view to this type, so a view of another
   * class under the adContainer ID fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout cardAdContainer;

  @NonNull
  public final LinearLayout frmPinview;

  @NonNull
  public final ImageView ivBack;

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
  public final TextView tvPinhint;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found under its expected ID; the argument order must match the call at the end of bind.
   */
  private ActivityPin1Binding(@NonNull RelativeLayout rootView,
      @NonNull Fingerprint activityViewExampleFingerprint, @NonNull RelativeLayout adContainer,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout cardAdContainer,
      @NonNull LinearLayout frmPinview, @NonNull ImageView ivBack, @NonNull ImageView ivCam,
      @NonNull ImageView ivDone, @NonNull ImageView ivPin1, @NonNull ImageView ivPin2,
      @NonNull ImageView ivPin3, @NonNull ImageView ivPin4, @NonNull LinearLayout layFingure,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlMain,
      @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvFingerprint, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvPinhint) {
    this.rootView = rootView;
    this.activityViewExampleFingerprint = activityViewExampleFingerprint;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.cardAdContainer = cardAdContainer;
    this.frmPinview = frmPinview;
    this.ivBack = ivBack;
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
    this.tvPinhint = tvPinhint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, the view that holds all 29 bound children.
    return rootView;
  }

  @NonNull
  public static ActivityPin1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while the parent still supplies layout parameters for that root; attaching is done by hand
    // below so bind receives the RelativeLayout root either way.
    View root = inflater.inflate(R.layout.activity_pin_1, parent, false);
    // attachToParent must be false when parent is null, since addView would then be called on null
    // and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPin1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block and is reported.
    int id;
    // The labelled block lets each failed lookup jump straight past the return while id still
    // holds the ID that failed; a full pass returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names only the
      // first of them in this sequence, starting with the Fingerprint view.
      id = R.id.activity_view_example_fingerprint;
      // findChildViewById searches the root's descendants; a null result means no view with this
      // ID exists below the root.
      Fingerprint activityViewExampleFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (activityViewExampleFingerprint == null) {
        break missingId;
      }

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

      id = R.id.card_adContainer;
      FrameLayout cardAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAdContainer == null) {
        break missingId;
      }

      id = R.id.frm_pinview;
      LinearLayout frmPinview = ViewBindings.findChildViewById(rootView, id);
      if (frmPinview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_pinhint;
      TextView tvPinhint = ViewBindings.findChildViewById(rootView, id);
      if (tvPinhint == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; it runs only after all 29 lookups
      // succeed, so a root of another type passes the checks and then fails with
      // ClassCastException.
      return new ActivityPin1Binding((RelativeLayout) rootView, activityViewExampleFingerprint,
          adContainer, bannerContainer, cardAdContainer, frmPinview, ivBack, ivCam, ivDone, ivPin1,
          ivPin2, ivPin3, ivPin4, layFingure, llTop, rlMain, shimmerContainerBanner, tv0, tv1, tv2,
          tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvFingerprint, tvForgotPassword, tvPinhint);
    }
    // getResourceName turns the failing int ID into its full name of the form package:id/entry,
    // for example ending in id/tv_pinhint when only the last lookup fails; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller that catches nothing stops at bind time
    // with the missing ID named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
