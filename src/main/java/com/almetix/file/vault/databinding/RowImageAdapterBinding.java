/*
 * Binds layout row_image_adapter, whose root is a SquareFrameLayout, to nine typed child fields,
 * among them a CardView, a RoundedImageView thumbnail, two ImageViews and two TextViews. inflate
 * builds the view tree and always ends in bind. bind resolves each child by id in a fixed order
 * and builds the binding only when all of them are found. A failed lookup leaves the block and
 * raises an error naming that id, so callers never get a partly filled binding.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.almetix.file.vault.R;
import com.almetix.file.vault.ui.views.SquareFrameLayout;

public final class RowImageAdapterBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final View alphView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flSelectBg;

  @NonNull
  public final LinearLayout frmRoot;

  @NonNull
  public final ImageView ivChek;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RoundedImageView mediaThumbnail;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvSize;

  private RowImageAdapterBinding(@NonNull SquareFrameLayout rootView, @NonNull View alphView,
      @NonNull CardView cardView, @NonNull FrameLayout flSelectBg, @NonNull LinearLayout frmRoot,
      @NonNull ImageView ivChek, @NonNull ImageView ivPlayPause,
      @NonNull RoundedImageView mediaThumbnail, @NonNull TextView tvFilename,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.alphView = alphView;
    this.cardView = cardView;
    this.flSelectBg = flSelectBg;
    this.frmRoot = frmRoot;
    this.ivChek = ivChek;
    this.ivPlayPause = ivPlayPause;
    this.mediaThumbnail = mediaThumbnail;
    this.tvFilename = tvFilename;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added by addView afterwards, and bind returns the same kind of binding either way.
    View root = inflater.inflate(R.layout.row_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the order alph_view, cardView, fl_select_bg, frm_root, iv_chek,
      // iv_play_pause, media_thumbnail, tv_filename, tv_size. If several are missing, only the
      // first in this order is reported, because id still holds it when the block is left.
      id = R.id.alph_view;
      View alphView = ViewBindings.findChildViewById(rootView, id);
      if (alphView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_select_bg;
      FrameLayout flSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (flSelectBg == null) {
        break missingId;
      }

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
      RoundedImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a SquareFrameLayout. bind on any other root throws
      // ClassCastException here, even when all nine children were found.
      return new RowImageAdapterBinding((SquareFrameLayout) rootView, alphView, cardView, flSelectBg,
          frmRoot, ivChek, ivPlayPause, mediaThumbnail, tvFilename, tvSize);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // for example, an absent tv_size yields a name ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
