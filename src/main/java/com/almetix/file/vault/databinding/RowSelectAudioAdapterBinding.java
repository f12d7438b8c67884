/*
 * Binds layout row_select_audio_adapter, a RelativeLayout root, to six child views: a FrameLayout
 * and a LinearLayout container, three ImageViews (ivCheck, ivUncheck and media_thumbnail) and an
 * AppCompatTextView. Inflation and lookup run along one path, inflate then bind. bind checks each
 * id before constructing the object, so every field is non-null afterwards.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class RowSelectAudioAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmChek;

  @NonNull
  public final LinearLayout frmRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivUncheck;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final AppCompatTextView tvFilename;

  private RowSelectAudioAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frmChek, @NonNull LinearLayout frmRoot, @NonNull ImageView ivCheck,
      @NonNull ImageView ivUncheck, @NonNull ImageView mediaThumbnail,
      @NonNull AppCompatTextView tvFilename) {
    this.rootView = rootView;
    this.frmChek = frmChek;
    this.frmRoot = frmRoot;
    this.ivCheck = ivCheck;
    this.ivUncheck = ivUncheck;
    this.mediaThumbnail = mediaThumbnail;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectAudioAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectAudioAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params. Attaching is left to the explicit
    // addView, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.row_select_audio_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectAudioAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // frm_chek is checked first. When it and a later id are both absent, the error names
      // frm_chek, since the break happens before id moves on.
      id = R.id.frm_chek;
      FrameLayout frmChek = ViewBindings.findChildViewById(rootView, id);
      if (frmChek == null) {
        break missingId;
      }

      id = R.id.frm_root;
      LinearLayout frmRoot = ViewBindings.findChildViewById(rootView, id);
      if (frmRoot == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivUncheck;
      ImageView ivUncheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUncheck == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      // The generic lookup is cast to the declared local type. A view with this id that is not an
      // AppCompatTextView throws ClassCastException rather than the missing-view error.
      AppCompatTextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast, even after all six lookups have
      // succeeded.
      return new RowSelectAudioAdapterBinding((RelativeLayout) rootView, frmChek, frmRoot, ivCheck,
          ivUncheck, mediaThumbnail, tvFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
