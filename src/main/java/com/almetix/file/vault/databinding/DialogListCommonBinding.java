/*
 * Gives typed access to a list dialog made of a title, a RecyclerView and a row holding a negative
 * and a positive button. Inflating reads dialog_list_common and then calls bind, which finds all
 * five children below the root or throws naming the first one that is absent. The RecyclerView is
 * only located here; no adapter or layout manager is set by this class, so the caller must provide
 * them before the list can show items.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class DialogListCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogListCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull LinearLayoutCompat llButtons, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llButtons = llButtons;
    this.rvList = rvList;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which also means no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params; attaching, if
    // asked, is a separate addView call that fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCommonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID, which skips
    // the constructor.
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

      id = R.id.llButtons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five views were found; the cast still requires the root to be a ConstraintLayout or it
      // throws ClassCastException.
      return new DialogListCommonBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          llButtons, rvList, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, for example rvList if the list view is the first one
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
