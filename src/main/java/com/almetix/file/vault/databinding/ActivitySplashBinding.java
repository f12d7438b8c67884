/*
 * Holds the views of a splash layout whose root is a LinearLayout: an app icon, a progress
 * indicator, a button, a checkbox, two further LinearLayouts and two text views. Callers get an
 * instance through inflate or bind. bind searches the eight ids in a fixed order and, at the first
 * one that is absent, throws a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.almetix.file.vault.R;

/**
 * Instances come only from bind, through the private constructor; each public field is final and
 * set once.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llGetStarted;

  @NonNull
  public final LinearProgressIndicator simpleProgressBar;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSecure;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull AppCompatButton btnGetStarted, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llGetStarted,
      @NonNull LinearProgressIndicator simpleProgressBar,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull TextView tvSecure) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnGetStarted = btnGetStarted;
    this.checkbox = checkbox;
    this.llAds = llAds;
    this.llGetStarted = llGetStarted;
    this.simpleProgressBar = simpleProgressBar;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSecure = tvSecure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because with attach set to true it would return
    // the parent instead of this layout's root. When the caller asks, the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      // The declared local type decides the cast applied to the found view, so a view of another
      // class under btnGetStarted throws ClassCastException here instead of taking the missing-id
      // path.
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llGetStarted;
      LinearLayout llGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (llGetStarted == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      LinearProgressIndicator simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSecure;
      TextView tvSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSecure == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast to LinearLayout throws if
      // the root is of another type.
      return new ActivitySplashBinding((LinearLayout) rootView, appIcon, btnGetStarted, checkbox,
          llAds, llGetStarted, simpleProgressBar, tvPrivacyPolicy, tvSecure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
