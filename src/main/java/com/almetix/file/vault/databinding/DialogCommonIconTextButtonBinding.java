/*
 * Binds the shared dialog layout that has an icon, title, description, check box and a negative
 * and a positive button to typed fields. inflate builds the tree from
 * dialog_common_icon_text_button and hands it to bind. bind looks up the seven child views in a
 * fixed order and returns an instance only when each is present; otherwise it throws with the
 * first missing ID. getRoot hands back the ConstraintLayout for the caller to show or attach.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class DialogCommonIconTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * Non-null like every field here: bind refuses to build an instance without this check box, so a
   * layout without it cannot be bound by this class.
   */
  @NonNull
  public final AppCompatCheckBox checkTrash;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogCommonIconTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull AppCompatCheckBox checkTrash, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayoutCompat llButtons, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.checkTrash = checkTrash;
    this.ivIcon = ivIcon;
    this.llButtons = llButtons;
    this.tvDescription = tvDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonIconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested it happens on the next line
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonIconTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found; for example, if both buttons are absent, btnNegative is reported because it is
    // checked before btnPositive.
    missingId: {
      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.checkTrash;
      AppCompatCheckBox checkTrash = ViewBindings.findChildViewById(rootView, id);
      if (checkTrash == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type ends in
      // ClassCastException rather than the missing-view error.
      return new DialogCommonIconTextButtonBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, checkTrash, ivIcon, llButtons, tvDescription, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer ID into a package:type/name string, so the message
    // identifies the view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
