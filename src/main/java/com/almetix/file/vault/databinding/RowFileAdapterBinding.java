/*
 * Binds the row_file_adapter layout, whose root is a LinearLayout, to six required children: a
 * nested LinearLayout, three ImageViews and two TextViews. Both inflate overloads end in bind.
 * bind confirms each child in turn and throws for the first one it cannot find. Any returned
 * binding therefore has every field set.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class RowFileAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id frm_root beneath the root and stored separately from rootView. It is a
   * different reference from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout frmRoot;

  /**
   * The name is used exactly as it appears in the layout id iv_chek.
   */
  @NonNull
  public final ImageView ivChek;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvSize;

  private RowFileAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frmRoot,
      @NonNull ImageView ivChek, @NonNull ImageView ivPlayPause, @NonNull ImageView mediaThumbnail,
      @NonNull TextView tvFilename, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.frmRoot = frmRoot;
    this.ivChek = ivChek;
    this.ivPlayPause = ivPlayPause;
    this.mediaThumbnail = mediaThumbnail;
    this.tvFilename = tvFilename;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's LinearLayout rather than the parent. A
    // supplied parent only lends layout params here.
    View root = inflater.inflate(R.layout.row_file_adapter, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFileAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    // Checks frm_root, iv_chek, iv_play_pause, media_thumbnail, tv_filename, tv_size in that
    // order. The first null ends the search.
    missingId: {
      id = R.id.frm_root;
      LinearLayout frmRoot = ViewBindings.findChildViewById(rootView, id);
      if (frmRoot == null) {
        break missingId;
      }

      id = R.id.iv_chek;
      ImageView ivChek = ViewBindings.findChildViewById(rootView, id);
      if (ivChek == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all six lookups. A root of another type throws
      // ClassCastException only if every child was found.
      return new RowFileAdapterBinding((LinearLayout) rootView, frmRoot, ivChek, ivPlayPause,
          mediaThumbnail, tvFilename, tvSize);
    }
    // For example, if only tv_size is missing, five lookups succeed and id still holds
    // R.id.tv_size. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
