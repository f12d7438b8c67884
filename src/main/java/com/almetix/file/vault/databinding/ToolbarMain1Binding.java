/*
 * Binds the toolbar_main_1 layout: a Toolbar root holding back, done and option image views plus a
 * title text view. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind. bind finds each child in a fixed order and either returns a holder
 * with every field non-null or throws naming the first absent ID. The toolbar field is the root
 * itself.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ToolbarMain1Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivOption;

  /**
   * Not a child view: bind assigns the root here, so it equals getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTital;

  private ToolbarMain1Binding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDone, @NonNull ImageView ivOption, @NonNull Toolbar toolbar,
      @NonNull TextView tvTital) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.ivOption = ivOption;
    this.toolbar = toolbar;
    this.tvTital = tvTital;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toolbar_main_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMain1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failing view. Lookups go
    // back, done, option, then title, so with both ivDone and tv_tital missing, the message names
    // only ivDone.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-Toolbar root fails here with
      // ClassCastException, but only after all three image views were found.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_tital;
      TextView tvTital = ViewBindings.findChildViewById(rootView, id);
      if (tvTital == null) {
        break missingId;
      }

      return new ToolbarMain1Binding((Toolbar) rootView, ivBack, ivDone, ivOption, toolbar, tvTital);
    }
    // Converts the ID left in id to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
