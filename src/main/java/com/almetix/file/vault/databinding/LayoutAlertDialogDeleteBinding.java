/*
 * Holds typed references into the delete-confirmation dialog layout: an animation, two
 * AppCompatButton actions, two checkboxes, two inner LinearLayouts, a RelativeLayout and title and
 * message texts. inflate creates the tree from R.layout.layout_alert_dialog_delete and always
 * finishes by calling bind. bind looks up ten ids below the root, in order. It returns an
 * immutable holder only when all of them resolve, and otherwise throws naming the first gap.
 * Callers read the checkbox states and wire the buttons through the public fields.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.almetix.file.vault.R;

public final class LayoutAlertDialogDeleteBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  /**
   * Bound as CheckBox, so callers can read isChecked directly; the layout must keep a CheckBox (or
   * subclass) under chk_cloud.
   */
  @NonNull
  public final CheckBox chkCloud;

  @NonNull
  public final CheckBox chkTrash;

  @NonNull
  public final LinearLayout linCareful;

  @NonNull
  public final LinearLayout linCkbox;

  @NonNull
  public final RelativeLayout relativeLayoutDialog;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private LayoutAlertDialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton buttonNegative,
      @NonNull AppCompatButton buttonPositive, @NonNull CheckBox chkCloud,
      @NonNull CheckBox chkTrash, @NonNull LinearLayout linCareful, @NonNull LinearLayout linCkbox,
      @NonNull RelativeLayout relativeLayoutDialog, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.chkCloud = chkCloud;
    this.chkTrash = chkTrash;
    this.linCareful = linCareful;
    this.linCkbox = linCkbox;
    this.relativeLayoutDialog = relativeLayoutDialog;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: the caller later adds getRoot() to a container or sets it as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. The parent only lends layout params here, and attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.layout_alert_dialog_delete, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before the null test, so a break always leaves id on the failing
    // view. If chk_trash is absent, the first four lookups succeed, id is R.id.chk_trash, and
    // lin_careful onward are never searched.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_negative;
      // The generic lookup result is cast to AppCompatButton on this assignment. A layout that
      // puts another class under button_negative fails here with ClassCastException, not through
      // the missing-view path.
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      AppCompatButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.chk_cloud;
      CheckBox chkCloud = ViewBindings.findChildViewById(rootView, id);
      if (chkCloud == null) {
        break missingId;
      }

      id = R.id.chk_trash;
      CheckBox chkTrash = ViewBindings.findChildViewById(rootView, id);
      if (chkTrash == null) {
        break missingId;
      }

      id = R.id.lin_careful;
      LinearLayout linCareful = ViewBindings.findChildViewById(rootView, id);
      if (linCareful == null) {
        break missingId;
      }

      id = R.id.lin_ckbox;
      LinearLayout linCkbox = ViewBindings.findChildViewById(rootView, id);
      if (linCkbox == null) {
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

      // A root that is not a LinearLayout fails this cast after all ten lookups have passed.
      return new LayoutAlertDialogDeleteBinding((LinearLayout) rootView, animationView,
          buttonNegative, buttonPositive, chkCloud, chkTrash, linCareful, linCkbox,
          relativeLayoutDialog, textViewMessage, textViewTitle);
    }
    // Converts the int id into a readable resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
