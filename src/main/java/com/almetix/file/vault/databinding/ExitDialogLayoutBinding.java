/*
 * Binds an exit_dialog_layout tree and exposes its cancel container and two text views as typed
 * fields. inflate builds the tree, attaches it if asked, then defers to bind. bind looks up
 * mRlCancel, mTvAppName and mTvExit in that order and throws on the first one that is absent.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mRlCancel;

  @NonNull
  public final TextView mTvAppName;

  @NonNull
  public final TextView mTvExit;

  private ExitDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mRlCancel, @NonNull TextView mTvAppName, @NonNull TextView mTvExit) {
    this.rootView = rootView;
    this.mRlCancel = mRlCancel;
    this.mTvAppName = mTvAppName;
    this.mTvExit = mTvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return this layout's root, and parent only shapes
    // its layout params. The manual addView below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out to the error path. For instance, if mRlCancel is present but
    // mTvAppName is absent, id still holds mTvAppName's id, the message names it, and mTvExit is
    // never searched.
    missingId: {
      id = R.id.mRlCancel;
      RelativeLayout mRlCancel = ViewBindings.findChildViewById(rootView, id);
      if (mRlCancel == null) {
        break missingId;
      }

      id = R.id.mTvAppName;
      TextView mTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppName == null) {
        break missingId;
      }

      id = R.id.mTvExit;
      TextView mTvExit = ViewBindings.findChildViewById(rootView, id);
      if (mTvExit == null) {
        break missingId;
      }

      return new ExitDialogLayoutBinding((RelativeLayout) rootView, mRlCancel, mTvAppName, mTvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
