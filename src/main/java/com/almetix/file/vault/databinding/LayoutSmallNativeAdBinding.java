/*
 * Binds the layout_small_native_ad layout, whose root is a NativeAdView, to typed fields for
 * advertiser, body and headline texts, the icon, a MediaView, the call-to-action button, two
 * LinearLayout containers and textView3. inflate creates the tree and hands it to bind. bind
 * resolves the children by id in order and either returns a fully populated instance or throws,
 * naming the first id with no matching view. The root is exposed twice, through getRoot and
 * through the public adView field.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class LayoutSmallNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adAdvertiser;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final LinearLayout layAdTitle;

  @NonNull
  public final LinearLayout li1;

  @NonNull
  public final TextView textView3;

  /**
   * Private; instances come only from bind, once every view has been found.
   */
  private LayoutSmallNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adBody,
      @NonNull AppCompatTextView adHeadline, @NonNull AppCompatImageView adIcon,
      @NonNull MediaView adMedia, @NonNull NativeAdView adView,
      @NonNull AppCompatButton callToAction, @NonNull LinearLayout layAdTitle,
      @NonNull LinearLayout li1, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adView = adView;
    this.callToAction = callToAction;
    this.layAdTitle = layAdTitle;
    this.li1 = li1;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_small_native_ad, parent, false);
    // attachToParent true requires a non-null parent, since the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallNativeAdBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below names whichever id was not found.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      AppCompatTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // MediaView is fetched like any other child; a view with this id but of a different class
      // raises ClassCastException at this assignment instead of reaching the null check.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // findChildViewById walks only the root's children, so the root NativeAdView is taken by
      // cast. A root of any other class throws ClassCastException here.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.layAdTitle;
      LinearLayout layAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (layAdTitle == null) {
        break missingId;
      }

      id = R.id.li_1;
      LinearLayout li1 = ViewBindings.findChildViewById(rootView, id);
      if (li1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new LayoutSmallNativeAdBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adHeadline, adIcon, adMedia, adView, callToAction, layAdTitle, li1, textView3);
    }
    // Example: if ad_media is absent, adAdvertiser through adIcon were found and id equals
    // R.id.ad_media, so the NullPointerException message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
