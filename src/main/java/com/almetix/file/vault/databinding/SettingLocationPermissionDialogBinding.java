/*
 * Binds layout setting_location_permission_dialog, a ConstraintLayout root holding four TextViews:
 * tvTitle, tvDescrition, txCancel and txSetting. Callers either create the views with inflate or
 * bind an existing view with bind, and both routes end in the same lookup. That lookup either
 * returns a binding with all four fields set or throws, naming the first missing id.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class SettingLocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescrition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txCancel;

  @NonNull
  public final TextView txSetting;

  private SettingLocationPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescrition, @NonNull TextView tvTitle, @NonNull TextView txCancel,
      @NonNull TextView txSetting) {
    this.rootView = rootView;
    this.tvDescrition = tvDescrition;
    this.tvTitle = tvTitle;
    this.txCancel = txCancel;
    this.txSetting = txSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached and is not added to parent.
    View root = inflater.inflate(R.layout.setting_location_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLocationPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The four ids are checked in this order. For example, if txCancel and txSetting are both
      // absent, id still holds txCancel when the block is left, so only txCancel is named.
      id = R.id.tvDescrition;
      TextView tvDescrition = ViewBindings.findChildViewById(rootView, id);
      if (tvDescrition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txCancel;
      TextView txCancel = ViewBindings.findChildViewById(rootView, id);
      if (txCancel == null) {
        break missingId;
      }

      id = R.id.txSetting;
      TextView txSetting = ViewBindings.findChildViewById(rootView, id);
      if (txSetting == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here after all four lookups have passed.
      return new SettingLocationPermissionDialogBinding((ConstraintLayout) rootView, tvDescrition,
          tvTitle, txCancel, txSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
