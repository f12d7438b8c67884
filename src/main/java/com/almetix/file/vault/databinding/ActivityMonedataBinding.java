/*
 * Wraps the inflated activity_monedata layout and holds typed references to its back button and
 * location image, so callers need no findViewById calls. Both inflate overloads end in bind, which
 * resolves each child by id and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

/**
 * Binding for activity_monedata: the back button and the location switch image.
 */
public final class ActivityMonedataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView swiLocation;

  private ActivityMonedataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView swiLocation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.swiLocation = swiLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand only when
    // attachToParent is true, so a parent is needed only in that case.
    View root = inflater.inflate(R.layout.activity_monedata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonedataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a view is missing the break leaves id
    // holding exactly that id for the error message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.swiLocation;
      ImageView swiLocation = ViewBindings.findChildViewById(rootView, id);
      if (swiLocation == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; only a complete set of views
      // reaches this return.
      return new ActivityMonedataBinding((LinearLayout) rootView, ivBack, swiLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
