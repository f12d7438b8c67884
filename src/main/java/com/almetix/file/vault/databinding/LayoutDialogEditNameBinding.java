/*
 * Wraps the rename dialog layout: a LinearLayout root holding a title, a label, an editable
 * file-name field and two buttons inside a RelativeLayout. inflate builds the tree from
 * layout_dialog_edit_name and passes it to bind. bind checks six ids in order and either builds
 * the holder or throws naming the first absent one.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class LayoutDialogEditNameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout only after all six children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  /**
   * Editable field for the name. The binding sets no text and no validation, so empty or duplicate
   * names are for the caller to handle.
   */
  @NonNull
  public final AppCompatEditText etFileName;

  @NonNull
  public final RelativeLayout relativeLayoutDialog;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvFileName;

  /**
   * Only bind calls this, with all six views already found.
   */
  private LayoutDialogEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull AppCompatButton buttonPositive,
      @NonNull AppCompatEditText etFileName, @NonNull RelativeLayout relativeLayoutDialog,
      @NonNull TextView textViewTitle, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.etFileName = etFileName;
    this.relativeLayoutDialog = relativeLayoutDialog;
    this.textViewTitle = textViewTitle;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent afterwards only when requested. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEditNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // These ids share names with the backup dialog's buttons, but each lookup searches only this
      // root's descendants, so the two dialogs never resolve each other's views.
      id = R.id.button_negative;
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      AppCompatButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // If etFileName is missing, the break leaves id set to R.id.etFileName and the remaining
      // lookups never run.
      id = R.id.etFileName;
      AppCompatEditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.relative_layout_dialog;
      RelativeLayout relativeLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDialog == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even when
      // every child lookup passed.
      return new LayoutDialogEditNameBinding((LinearLayout) rootView, buttonNegative,
          buttonPositive, etFileName, relativeLayoutDialog, textViewTitle, tvFileName);
    }
    // Converts the failing id to its resource name so the exception says which view is absent
    // rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
