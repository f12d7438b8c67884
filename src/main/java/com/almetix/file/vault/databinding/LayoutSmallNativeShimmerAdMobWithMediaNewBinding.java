/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout holding an advertiser
 * text, icon, body, button, headline and two containers. Unlike the NativeAdView layouts, this
 * root is not stored in a public field. bind looks up seven children and casts the root only while
 * constructing the binding. inflate and bind follow the same inflate-then-bind flow, so a layout
 * missing any of these ids fails at bind time.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.R;

public final class LayoutSmallNativeShimmerAdMobWithMediaNewBinding implements ViewBinding {
  /**
   * The ShimmerFrameLayout is reachable only through getRoot; there is no public field for it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  /**
   * layAdTitle and li1 are containers rather than content views, but bind requires them just like
   * the others.
   */
  @NonNull
  public final LinearLayoutCompat layAdTitle;

  @NonNull
  public final LinearLayout li1;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private LayoutSmallNativeShimmerAdMobWithMediaNewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatImageView adAppIcon,
      @NonNull AppCompatTextView adBody, @NonNull AppCompatButton adCallToAction,
      @NonNull AppCompatTextView adHeadline, @NonNull LinearLayoutCompat layAdTitle,
      @NonNull LinearLayout li1) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.layAdTitle = layAdTitle;
    this.li1 = li1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeShimmerAdMobWithMediaNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the view has no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeShimmerAdMobWithMediaNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that attaching can be done explicitly below.
    View root = inflater.inflate(R.layout.layout_small_native_shimmer_ad_mob_with_media_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeShimmerAdMobWithMediaNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Resource ids here are snake_case, such as ad_app_icon, while the fields are camelCase, such
    // as adAppIcon. The pairing is fixed in this block, and id tracks the lookup in progress so a
    // break reports the right one.
    missingId: {
      id = R.id.ad_advertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.layAdTitle;
      LinearLayoutCompat layAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (layAdTitle == null) {
        break missingId;
      }

      id = R.id.li_1;
      LinearLayout li1 = ViewBindings.findChildViewById(rootView, id);
      if (li1 == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups; a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new LayoutSmallNativeShimmerAdMobWithMediaNewBinding((ShimmerFrameLayout) rootView,
          adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, layAdTitle, li1);
    }
    // Only a break reaches here; for example, a missing li_1 yields a message naming that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
