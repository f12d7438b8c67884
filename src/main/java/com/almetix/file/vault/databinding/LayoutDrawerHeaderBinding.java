/*
 * Binds the ConstraintLayout root and three child views of layout_drawer_header. inflate builds
 * the tree and passes it to bind, which looks up ivDashed, rl_1 and tvSecure in that order. bind
 * builds the binding only if all three are found; otherwise it throws naming the first one that is
 * absent.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class LayoutDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDashed;

  /**
   * Bound from the id rl_1 and typed as LinearLayout. The assignment in bind casts to this type,
   * so a different view class under that id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final TextView tvSecure;

  private LayoutDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDashed, @NonNull LinearLayout rl1, @NonNull TextView tvSecure) {
    this.rootView = rootView;
    this.ivDashed = ivDashed;
    this.rl1 = rl1;
    this.tvSecure = tvSecure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as itself, so bind receives the header's own
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_drawer_header, parent, false);
    // addView is called on parent directly, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id` for the error.
    int id;
    missingId: {
      id = R.id.ivDashed;
      AppCompatImageView ivDashed = ViewBindings.findChildViewById(rootView, id);
      if (ivDashed == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvSecure;
      TextView tvSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSecure == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all three lookups, so a different root class fails
      // only here.
      return new LayoutDrawerHeaderBinding((ConstraintLayout) rootView, ivDashed, rl1, tvSecure);
    }
    // Reached only by a break from the block above. getResourceName turns the stored id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
