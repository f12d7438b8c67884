/*
 * Holds typed references to the views of the layout_image_selected_options layout, a LinearLayout
 * root with Delete, Share, Restore, UnHide and More option rows. Both inflate overloads end in
 * bind, and callers can also hand an already inflated root to bind directly. bind resolves each
 * child by id in a fixed order and builds the instance only when all are found; otherwise it
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class LayoutImageSelectedOptionsBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; llImgSelectAllOpt refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconDelete;

  @NonNull
  public final AppCompatImageView ivIconMore;

  @NonNull
  public final AppCompatImageView ivIconRestore;

  @NonNull
  public final AppCompatImageView ivIconShare;

  @NonNull
  public final AppCompatImageView ivIconUnHide;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llImgSelectAllOpt;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUnHide;

  /**
   * Only the More, Restore and UnHide rows expose a label; the Delete and Share rows are reached
   * only through their icon and container fields.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvUnHide;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private LayoutImageSelectedOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIconDelete, @NonNull AppCompatImageView ivIconMore,
      @NonNull AppCompatImageView ivIconRestore, @NonNull AppCompatImageView ivIconShare,
      @NonNull AppCompatImageView ivIconUnHide, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llImgSelectAllOpt, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llRestore, @NonNull LinearLayout llShare, @NonNull LinearLayout llUnHide,
      @NonNull TextView tvMore, @NonNull TextView tvRestore, @NonNull TextView tvUnHide) {
    this.rootView = rootView;
    this.ivIconDelete = ivIconDelete;
    this.ivIconMore = ivIconMore;
    this.ivIconRestore = ivIconRestore;
    this.ivIconShare = ivIconShare;
    this.ivIconUnHide = ivIconUnHide;
    this.llDelete = llDelete;
    this.llImgSelectAllOpt = llImgSelectAllOpt;
    this.llMore = llMore;
    this.llRestore = llRestore;
    this.llShare = llShare;
    this.llUnHide = llUnHide;
    this.tvMore = tvMore;
    this.tvRestore = tvRestore;
    this.tvUnHide = tvUnHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSelectedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSelectedOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment is always
    // left false here and done by addView below, so the view is added once; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_image_selected_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageSelectedOptionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the id whose view was not
    // found.
    int id;
    // Breaking out of this block skips construction and falls through to the throw; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.ivIconDelete;
      // The generic lookup is cast at this assignment, so a view with this id but of another class
      // raises ClassCastException here instead of taking the null branch.
      AppCompatImageView ivIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDelete == null) {
        break missingId;
      }

      id = R.id.ivIconMore;
      AppCompatImageView ivIconMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMore == null) {
        break missingId;
      }

      id = R.id.ivIconRestore;
      AppCompatImageView ivIconRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRestore == null) {
        break missingId;
      }

      id = R.id.ivIconShare;
      AppCompatImageView ivIconShare = ViewBindings.findChildViewById(rootView, id);
      if (ivIconShare == null) {
        break missingId;
      }

      id = R.id.ivIconUnHide;
      AppCompatImageView ivIconUnHide = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUnHide == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast
      // rather than by id. A rootView that is not a LinearLayout throws ClassCastException.
      LinearLayout llImgSelectAllOpt = (LinearLayout) rootView;

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llRestore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llUnHide;
      LinearLayout llUnHide = ViewBindings.findChildViewById(rootView, id);
      if (llUnHide == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvUnHide;
      TextView tvUnHide = ViewBindings.findChildViewById(rootView, id);
      if (tvUnHide == null) {
        break missingId;
      }

      return new LayoutImageSelectedOptionsBinding((LinearLayout) rootView, ivIconDelete,
          ivIconMore, ivIconRestore, ivIconShare, ivIconUnHide, llDelete, llImgSelectAllOpt, llMore,
          llRestore, llShare, llUnHide, tvMore, tvRestore, tvUnHide);
    }
    // Example: if no view has R.id.llMore, all earlier lookups passed and id holds R.id.llMore, so
    // the message ends with that id's full resource name in package:id/llMore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
