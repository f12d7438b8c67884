/*
 * Gives typed access to the views of the activity_dashboard layout: twenty-nine children found by
 * ID plus the root itself. The inflate overloads build the tree and pass the root to bind. Bind
 * searches the IDs in a fixed order and throws naming the first one absent; only when all are
 * found does it call the private constructor. The root is stored twice, as rootView and as
 * drawerLayout, and the latter is taken straight from the root rather than searched for.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout twice, once for drawerLayout
   * and once for this field, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three FrameLayouts, with bannerContainer and cardAdContainer, each found under its own
   * ID, so mixing them up in the constructor call would compile just as well.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout btnPremium;

  @NonNull
  public final FrameLayout cardAdContainer;

  @NonNull
  public final RelativeLayout clAllFiles;

  @NonNull
  public final RelativeLayout clAudio;

  @NonNull
  public final RelativeLayout clCamera;

  @NonNull
  public final RelativeLayout clIntruderSelfie;

  @NonNull
  public final LinearLayout clNewDesign;

  @NonNull
  public final RelativeLayout clPhotos;

  @NonNull
  public final RelativeLayout clVideos;

  /**
   * Always the same object as rootView and getRoot(); bind fills it from the root itself, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  /**
   * Typed as the ads library's NativeAdLayout; if the view under fb_banner_native_ads is of
   * another class, the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final NativeAdLayout fbBannerNativeAds;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivFiles;

  @NonNull
  public final AppCompatImageView ivHome;

  /**
   * A plain ImageView, unlike the AppCompatImageView icons. The declared type must match the class
   * the layout creates, because findChildViewById is generic and the cast happens at the
   * assignment in bind.
   */
  @NonNull
  public final ImageView ivMenuimg1;

  @NonNull
  public final AppCompatImageView ivPhotos;

  @NonNull
  public final AppCompatImageView ivSelfie;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivVideos;

  @NonNull
  public final LinearLayout relAdTxtMain;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvPhotos;

  /**
   * A plain TextView while the other labels are AppCompatTextView; the same type-match rule as
   * ivMenuimg1 applies.
   */
  @NonNull
  public final TextView tvTital;

  @NonNull
  public final AppCompatTextView tvVideos;

  /**
   * Takes thirty-one views by position, in field order. Several share a type, seven
   * RelativeLayouts and seven AppCompatImageViews, so two arguments swapped in bind would still
   * compile and bind the wrong views.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout bannerContainer,
      @NonNull LinearLayout btnPremium, @NonNull FrameLayout cardAdContainer,
      @NonNull RelativeLayout clAllFiles, @NonNull RelativeLayout clAudio,
      @NonNull RelativeLayout clCamera, @NonNull RelativeLayout clIntruderSelfie,
      @NonNull LinearLayout clNewDesign, @NonNull RelativeLayout clPhotos,
      @NonNull RelativeLayout clVideos, @NonNull ConstraintLayout drawerLayout,
      @NonNull NativeAdLayout fbBannerNativeAds, @NonNull AppCompatImageView ivAudio,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivFiles,
      @NonNull AppCompatImageView ivHome, @NonNull ImageView ivMenuimg1,
      @NonNull AppCompatImageView ivPhotos, @NonNull AppCompatImageView ivSelfie,
      @NonNull ImageView ivSetting, @NonNull AppCompatImageView ivVideos,
      @NonNull LinearLayout relAdTxtMain, @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView tvAudio,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvPhotos,
      @NonNull TextView tvTital, @NonNull AppCompatTextView tvVideos) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.btnPremium = btnPremium;
    this.cardAdContainer = cardAdContainer;
    this.clAllFiles = clAllFiles;
    this.clAudio = clAudio;
    this.clCamera = clCamera;
    this.clIntruderSelfie = clIntruderSelfie;
    this.clNewDesign = clNewDesign;
    this.clPhotos = clPhotos;
    this.clVideos = clVideos;
    this.drawerLayout = drawerLayout;
    this.fbBannerNativeAds = fbBannerNativeAds;
    this.ivAudio = ivAudio;
    this.ivCamera = ivCamera;
    this.ivFiles = ivFiles;
    this.ivHome = ivHome;
    this.ivMenuimg1 = ivMenuimg1;
    this.ivPhotos = ivPhotos;
    this.ivSelfie = ivSelfie;
    this.ivSetting = ivSetting;
    this.ivVideos = ivVideos;
    this.relAdTxtMain = relAdTxtMain;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.toolbar = toolbar;
    this.tvAudio = tvAudio;
    this.tvCount = tvCount;
    this.tvPhotos = tvPhotos;
    this.tvTital = tvTital;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that drawerLayout holds.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand on request, so bind receives the layout root
    // and not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Twenty-nine lookups run in this order, from adContainer to tvVideos. Each null check leaves
    // id on the view that failed and skips all later ones, e.g. with clAudio and ivHome both
    // absent only clAudio is reported.
    missingId: {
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

      id = R.id.btnPremium;
      LinearLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.card_adContainer;
      FrameLayout cardAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAdContainer == null) {
        break missingId;
      }

      id = R.id.clAllFiles;
      RelativeLayout clAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (clAllFiles == null) {
        break missingId;
      }

      id = R.id.clAudio;
      RelativeLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.clCamera;
      RelativeLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clIntruderSelfie;
      RelativeLayout clIntruderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (clIntruderSelfie == null) {
        break missingId;
      }

      id = R.id.clNewDesign;
      LinearLayout clNewDesign = ViewBindings.findChildViewById(rootView, id);
      if (clNewDesign == null) {
        break missingId;
      }

      id = R.id.clPhotos;
      RelativeLayout clPhotos = ViewBindings.findChildViewById(rootView, id);
      if (clPhotos == null) {
        break missingId;
      }

      id = R.id.clVideos;
      RelativeLayout clVideos = ViewBindings.findChildViewById(rootView, id);
      if (clVideos == null) {
        break missingId;
      }

      // The root is used directly instead of a search, and id is left untouched, so this step
      // cannot fail with the missing-view exception. A root of another type throws
      // ClassCastException here instead, before fb_banner_native_ads is searched.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.fb_banner_native_ads;
      NativeAdLayout fbBannerNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (fbBannerNativeAds == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      // The ID uses underscores while ivAudio above does not; both map to camel-case field names,
      // so the field name alone does not show the ID spelling needed in R.id.
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_files;
      AppCompatImageView ivFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_menuimg1;
      ImageView ivMenuimg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuimg1 == null) {
        break missingId;
      }

      id = R.id.ivPhotos;
      AppCompatImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.iv_selfie;
      AppCompatImageView ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVideos;
      AppCompatImageView ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.relAdTxtMain;
      LinearLayout relAdTxtMain = ViewBindings.findChildViewById(rootView, id);
      if (relAdTxtMain == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      // The generic lookup result is cast to ShimmerFrameLayout at this assignment, so a view of a
      // different class fails here with ClassCastException.
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found by ID as a plain RelativeLayout; unlike the toolbar in the backup binding it is not
      // wrapped in a nested binding.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      AppCompatTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_tital;
      TextView tvTital = ViewBindings.findChildViewById(rootView, id);
      if (tvTital == null) {
        break missingId;
      }

      id = R.id.tvVideos;
      AppCompatTextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups; rootView is passed both as the root and, via
      // drawerLayout, as a field, so both end up holding one object.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, adContainer, bannerContainer,
          btnPremium, cardAdContainer, clAllFiles, clAudio, clCamera, clIntruderSelfie,
          clNewDesign, clPhotos, clVideos, drawerLayout, fbBannerNativeAds, ivAudio, ivCamera,
          ivFiles, ivHome, ivMenuimg1, ivPhotos, ivSelfie, ivSetting, ivVideos, relAdTxtMain,
          shimmerContainerBanner, toolbar, tvAudio, tvCount, tvPhotos, tvTital, tvVideos);
    }
    // id holds the failed lookup; e.g. a missing tv_count yields "Missing required view with ID:
    // com.almetix.file.vault:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Same exception type for all twenty-nine cases; only the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
