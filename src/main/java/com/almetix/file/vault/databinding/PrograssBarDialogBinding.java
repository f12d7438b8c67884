/*
 * Binds the prograss_bar_dialog layout, a RelativeLayout root, to five required children: a
 * FrameLayout, a LinearLayout, a ProgressBar and two TextViews. Both inflate overloads end in
 * bind. bind confirms every child before constructing the binding, so each public field is
 * non-null once an instance exists. The fields are final, so a binding always refers to the views
 * of the one layout it was built from.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class PrograssBarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMsg;

  /**
   * The name is kept as spelled in the layout id tv_tital.
   */
  @NonNull
  public final TextView tvTital;

  private PrograssBarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout linTop,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMsg, @NonNull TextView tvTital) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.linTop = linTop;
    this.progressBar = progressBar;
    this.tvMsg = tvMsg;
    this.tvTital = tvTital;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrograssBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the dialog root is returned without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrograssBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the RelativeLayout itself. Any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.prograss_bar_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrograssBarDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    // The order is fl_adplaceholder, lin_top, progress_bar, tv_msg, tv_tital. The first null stops
    // the search, so later ids are not checked.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tital;
      TextView tvTital = ViewBindings.findChildViewById(rootView, id);
      if (tvTital == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after every child is found. A wrong root type with all
      // children present throws ClassCastException here.
      return new PrograssBarDialogBinding((RelativeLayout) rootView, flAdplaceholder, linTop,
          progressBar, tvMsg, tvTital);
    }
    // For example, if progress_bar is missing, id holds R.id.progress_bar. Its resource name
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
