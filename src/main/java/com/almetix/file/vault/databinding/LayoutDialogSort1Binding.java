/*
 * Holds typed references to the 24 child views of the layout_dialog_sort_1 layout and its
 * ConstraintLayout root, so callers can reach them without their own id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere. It looks up each child by id under the root and passes them all, with the
 * root, to the private constructor. Beyond these final references no state is kept, so an instance
 * refers only to the tree that was passed to bind.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class LayoutDialogSort1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it so callers can attach or
   * show the whole tree as one unit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. bind checks each lookup for
   * null before constructing, so no field is null on an instance.
   */
  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  @NonNull
  public final ImageView imgDateAes;

  @NonNull
  public final ImageView imgDateDes;

  @NonNull
  public final ImageView imgNameAes;

  @NonNull
  public final ImageView imgNameDes;

  @NonNull
  public final ImageView imgSizeAes;

  @NonNull
  public final ImageView imgSizeDes;

  @NonNull
  public final LinearLayout liDateAes;

  @NonNull
  public final LinearLayout liDateDes;

  @NonNull
  public final LinearLayout liNameAes;

  @NonNull
  public final LinearLayout liNameDes;

  @NonNull
  public final LinearLayout liSizeAes;

  @NonNull
  public final LinearLayout liSizeDes;

  @NonNull
  public final LinearLayout linCkbox;

  @NonNull
  public final TextView rbDateAes;

  @NonNull
  public final TextView rbDateDes;

  @NonNull
  public final TextView rbNameAes;

  @NonNull
  public final TextView rbNameDes;

  @NonNull
  public final TextView rbSizeAes;

  @NonNull
  public final TextView rbSizeDes;

  @NonNull
  public final RelativeLayout relativeLayoutDialog;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null. The parameter order must match the call in bind: many neighbouring arguments share a
   * type, so a swap would still compile and silently wire the wrong view.
   */
  private LayoutDialogSort1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull AppCompatButton buttonPositive,
      @NonNull ImageView imgDateAes, @NonNull ImageView imgDateDes, @NonNull ImageView imgNameAes,
      @NonNull ImageView imgNameDes, @NonNull ImageView imgSizeAes, @NonNull ImageView imgSizeDes,
      @NonNull LinearLayout liDateAes, @NonNull LinearLayout liDateDes,
      @NonNull LinearLayout liNameAes, @NonNull LinearLayout liNameDes,
      @NonNull LinearLayout liSizeAes, @NonNull LinearLayout liSizeDes,
      @NonNull LinearLayout linCkbox, @NonNull TextView rbDateAes, @NonNull TextView rbDateDes,
      @NonNull TextView rbNameAes, @NonNull TextView rbNameDes, @NonNull TextView rbSizeAes,
      @NonNull TextView rbSizeDes, @NonNull RelativeLayout relativeLayoutDialog,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.imgDateAes = imgDateAes;
    this.imgDateDes = imgDateDes;
    this.imgNameAes = imgNameAes;
    this.imgNameDes = imgNameDes;
    this.imgSizeAes = imgSizeAes;
    this.imgSizeDes = imgSizeDes;
    this.liDateAes = liDateAes;
    this.liDateDes = liDateDes;
    this.liNameAes = liNameAes;
    this.liNameDes = liNameDes;
    this.liSizeAes = liSizeAes;
    this.liSizeDes = liSizeDes;
    this.linCkbox = linCkbox;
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
  public static LayoutDialogSort1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root element are not turned into layout
    // params until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSort1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params of the
    // parent's type without adding the view. Inflating with attach true would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_dialog_sort_1, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. The one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSort1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in `id` for the error.
    int id;
    // Lookups run in the order below and stop at the first null. When several views are missing,
    // only the first one's id is reported and the later ones are never looked up.
    missingId: {
      id = R.id.button_negative;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view of another class under this id fails with ClassCastException instead of
      // the missing-view error.
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      AppCompatButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.img_date_aes;
      ImageView imgDateAes = ViewBindings.findChildViewById(rootView, id);
      if (imgDateAes == null) {
        break missingId;
      }

      id = R.id.img_date_des;
      ImageView imgDateDes = ViewBindings.findChildViewById(rootView, id);
      if (imgDateDes == null) {
        break missingId;
      }

      id = R.id.img_name_aes;
      ImageView imgNameAes = ViewBindings.findChildViewById(rootView, id);
      if (imgNameAes == null) {
        break missingId;
      }

      id = R.id.img_name_des;
      ImageView imgNameDes = ViewBindings.findChildViewById(rootView, id);
      if (imgNameDes == null) {
        break missingId;
      }

      id = R.id.img_size_aes;
      ImageView imgSizeAes = ViewBindings.findChildViewById(rootView, id);
      if (imgSizeAes == null) {
        break missingId;
      }

      id = R.id.img_size_des;
      ImageView imgSizeDes = ViewBindings.findChildViewById(rootView, id);
      if (imgSizeDes == null) {
        break missingId;
      }

      id = R.id.li_date_aes;
      LinearLayout liDateAes = ViewBindings.findChildViewById(rootView, id);
      if (liDateAes == null) {
        break missingId;
      }

      id = R.id.li_date_des;
      LinearLayout liDateDes = ViewBindings.findChildViewById(rootView, id);
      if (liDateDes == null) {
        break missingId;
      }

      id = R.id.li_name_aes;
      LinearLayout liNameAes = ViewBindings.findChildViewById(rootView, id);
      if (liNameAes == null) {
        break missingId;
      }

      id = R.id.li_name_des;
      LinearLayout liNameDes = ViewBindings.findChildViewById(rootView, id);
      if (liNameDes == null) {
        break missingId;
      }

      id = R.id.li_size_aes;
      LinearLayout liSizeAes = ViewBindings.findChildViewById(rootView, id);
      if (liSizeAes == null) {
        break missingId;
      }

      id = R.id.li_size_des;
      LinearLayout liSizeDes = ViewBindings.findChildViewById(rootView, id);
      if (liSizeDes == null) {
        break missingId;
      }

      id = R.id.lin_ckbox;
      LinearLayout linCkbox = ViewBindings.findChildViewById(rootView, id);
      if (linCkbox == null) {
        break missingId;
      }

      // The rb_ ids are bound as plain TextView here, so any TextView subclass under these ids
      // passes the assignment cast.
      id = R.id.rb_date_aes;
      TextView rbDateAes = ViewBindings.findChildViewById(rootView, id);
      if (rbDateAes == null) {
        break missingId;
      }

      id = R.id.rb_date_des;
      TextView rbDateDes = ViewBindings.findChildViewById(rootView, id);
      if (rbDateDes == null) {
        break missingId;
      }

      id = R.id.rb_name_aes;
      TextView rbNameAes = ViewBindings.findChildViewById(rootView, id);
      if (rbNameAes == null) {
        break missingId;
      }

      id = R.id.rb_name_des;
      TextView rbNameDes = ViewBindings.findChildViewById(rootView, id);
      if (rbNameDes == null) {
        break missingId;
      }

      id = R.id.rb_size_aes;
      TextView rbSizeAes = ViewBindings.findChildViewById(rootView, id);
      if (rbSizeAes == null) {
        break missingId;
      }

      id = R.id.rb_size_des;
      TextView rbSizeDes = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to ConstraintLayout only after all 24 lookups succeed, so a layout whose
      // top element is another class fails here with ClassCastException.
      return new LayoutDialogSort1Binding((ConstraintLayout) rootView, buttonNegative,
          buttonPositive, imgDateAes, imgDateDes, imgNameAes, imgNameDes, imgSizeAes, imgSizeDes,
          liDateAes, liDateDes, liNameAes, liNameDes, liSizeAes, liSizeDes, linCkbox, rbDateAes,
          rbDateDes, rbNameAes, rbNameDes, rbSizeAes, rbSizeDes, relativeLayoutDialog,
          textViewMessage, textViewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so an absent relative_layout_dialog is reported as
    // com.almetix.file.vault:id/relative_layout_dialog rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
