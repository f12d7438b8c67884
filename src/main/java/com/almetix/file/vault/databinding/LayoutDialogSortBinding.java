/*
 * Holds typed references to the 13 child views of layout_dialog_sort, including a RadioGroup and
 * six RadioButton fields, plus the ConstraintLayout root. Both inflate overloads build the tree
 * and pass it to bind, which looks up each child by id in a fixed order. If any is absent, bind
 * throws a NullPointerException naming the first missing view; otherwise it hands all of them to
 * the private constructor. The binding keeps no state other than these final references.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class LayoutDialogSortBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, narrowed to ConstraintLayout by the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  @NonNull
  public final LinearLayout linCkbox;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDateAes;

  @NonNull
  public final RadioButton rbDateDes;

  @NonNull
  public final RadioButton rbNameAes;

  @NonNull
  public final RadioButton rbNameDes;

  @NonNull
  public final RadioButton rbSizeAes;

  @NonNull
  public final RadioButton rbSizeDes;

  @NonNull
  public final RelativeLayout relativeLayoutDialog;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null. Keep the parameter order in
   * step with that call, since six adjacent RadioButton parameters could be swapped without a
   * compile error.
   */
  private LayoutDialogSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull AppCompatButton buttonPositive,
      @NonNull LinearLayout linCkbox, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDateAes, @NonNull RadioButton rbDateDes,
      @NonNull RadioButton rbNameAes, @NonNull RadioButton rbNameDes,
      @NonNull RadioButton rbSizeAes, @NonNull RadioButton rbSizeDes,
      @NonNull RelativeLayout relativeLayoutDialog, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.linCkbox = linCkbox;
    this.radioGroup = radioGroup;
    this.rbDateAes = rbDateAes;
    this.rbDateDes = rbDateDes;
    this.rbNameAes = rbNameAes;
    this.rbNameDes = rbNameDes;
    this.rbSizeAes = rbSizeAes;
    this.rbSizeDes = rbSizeDes;
    this.relativeLayoutDialog = relativeLayoutDialog;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root (needed by bind)
    // while the parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_dialog_sort, parent, false);
    // A true flag with a null parent fails on addView, so callers asking to attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSortBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id` for the error.
    int id;
    // The first null lookup breaks out with its id still in id. Views after it are not checked,
    // and only that one name appears in the error.
    missingId: {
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

      id = R.id.lin_ckbox;
      LinearLayout linCkbox = ViewBindings.findChildViewById(rootView, id);
      if (linCkbox == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_date_aes;
      // The typed assignment casts the found view to RadioButton, so a plain TextView under
      // rb_date_aes in this layout throws ClassCastException rather than the missing-view error.
      RadioButton rbDateAes = ViewBindings.findChildViewById(rootView, id);
      if (rbDateAes == null) {
        break missingId;
      }

      id = R.id.rb_date_des;
      RadioButton rbDateDes = ViewBindings.findChildViewById(rootView, id);
      if (rbDateDes == null) {
        break missingId;
      }

      id = R.id.rb_name_aes;
      RadioButton rbNameAes = ViewBindings.findChildViewById(rootView, id);
      if (rbNameAes == null) {
        break missingId;
      }

      id = R.id.rb_name_des;
      RadioButton rbNameDes = ViewBindings.findChildViewById(rootView, id);
      if (rbNameDes == null) {
        break missingId;
      }

      id = R.id.rb_size_aes;
      RadioButton rbSizeAes = ViewBindings.findChildViewById(rootView, id);
      if (rbSizeAes == null) {
        break missingId;
      }

      id = R.id.rb_size_des;
      RadioButton rbSizeDes = ViewBindings.findChildViewById(rootView, id);
      if (rbSizeDes == null) {
        break missingId;
      }

      id = R.id.relative_layout_dialog;
      RelativeLayout relativeLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDialog == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a wrong root class surfaces only when every
      // child was found.
      return new LayoutDialogSortBinding((ConstraintLayout) rootView, buttonNegative, buttonPositive,
          linCkbox, radioGroup, rbDateAes, rbDateDes, rbNameAes, rbNameDes, rbSizeAes,
          rbSizeDes, relativeLayoutDialog, textViewMessage, textViewTitle);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
