/*
 * Binds the CardView-rooted permission_dialog layout to its three TextViews. inflate always hands
 * its result to bind. bind either returns a binding with all three children found or throws with
 * the name of the first missing one, so the fields are never null on an existing instance.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtSubmit;

  private PermissionDialogBinding(@NonNull CardView rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtMsg, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtMsg = txtMsg;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated CardView itself comes back. A parent is used only
    // for layout params unless attaching is requested below.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    // The order is txtCancel, txtMsg, txtSubmit. If only txtSubmit is absent, two lookups succeed
    // and id ends as R.id.txtSubmit.
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three children are found. A root of the wrong
      // type with a missing child reports the missing id first.
      return new PermissionDialogBinding((CardView) rootView, txtCancel, txtMsg, txtSubmit);
    }
    // The numeric id is turned into its resource name so the message identifies which child the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
