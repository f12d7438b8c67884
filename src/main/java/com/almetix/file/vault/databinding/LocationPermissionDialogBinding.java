/*
 * Binds the location_permission_dialog layout, rooted in a ConstraintLayout, to five required
 * TextViews. Both inflate overloads feed bind. bind checks the ids in a fixed order and either
 * returns a fully populated binding or throws. Every public field is therefore non-null on any
 * instance.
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

public final class LocationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name is used exactly as it appears in the layout id tvDescrition.
   */
  @NonNull
  public final TextView tvDescrition;

  @NonNull
  public final TextView tvDescrition2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txKeepIt;

  @NonNull
  public final TextView txProceed;

  private LocationPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescrition, @NonNull TextView tvDescrition2, @NonNull TextView tvTitle,
      @NonNull TextView txKeepIt, @NonNull TextView txProceed) {
    this.rootView = rootView;
    this.tvDescrition = tvDescrition;
    this.tvDescrition2 = tvDescrition2;
    this.tvTitle = tvTitle;
    this.txKeepIt = txKeepIt;
    this.txProceed = txProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated ConstraintLayout. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.location_permission_dialog, parent, false);
    // If attachToParent is true and parent is null, the call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    // Lookups go tvDescrition, tvDescrition2, tvTitle, txKeepIt, txProceed. With both txKeepIt and
    // txProceed missing, only txKeepIt is reported.
    missingId: {
      id = R.id.tvDescrition;
      TextView tvDescrition = ViewBindings.findChildViewById(rootView, id);
      if (tvDescrition == null) {
        break missingId;
      }

      id = R.id.tvDescrition2;
      TextView tvDescrition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescrition2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txKeepIt;
      TextView txKeepIt = ViewBindings.findChildViewById(rootView, id);
      if (txKeepIt == null) {
        break missingId;
      }

      id = R.id.txProceed;
      TextView txProceed = ViewBindings.findChildViewById(rootView, id);
      if (txProceed == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last. A root of another type that also lacks a child
      // reports the missing id, not a ClassCastException.
      return new LocationPermissionDialogBinding((ConstraintLayout) rootView, tvDescrition,
          tvDescrition2, tvTitle, txKeepIt, txProceed);
    }
    // For example, if the fourth lookup fails, id is R.id.txKeepIt. Its readable resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
