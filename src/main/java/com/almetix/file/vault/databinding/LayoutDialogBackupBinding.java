/*
 * Wraps the backup dialog layout, a LinearLayout root with an animation view, two buttons, four
 * check boxes, two text views and the containers around them. inflate builds the tree from
 * layout_dialog_backup and passes it to bind. bind requires all twelve child ids in order and
 * stops at the first one missing. The binding only holds references. Reading the check boxes,
 * wiring the buttons and driving the animation are all left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.almetix.file.vault.R;

public final class LayoutDialogBackupBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout. bind casts the incoming view to this type only
   * after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie view, looked up and stored like the rest. The binding neither starts nor stops its
   * animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  /**
   * Each check box is exposed separately. The binding keeps no checked state of its own and
   * enforces no relation between them, so any combination is read straight from the widgets.
   */
  @NonNull
  public final CheckBox chkDonot;

  @NonNull
  public final CheckBox chkFiles;

  @NonNull
  public final CheckBox chkPhotos;

  @NonNull
  public final CheckBox chkVideos;

  /**
   * Two LinearLayout containers are required to exist even though the binding never reads their
   * children. If either is removed from the layout, bind fails.
   */
  @NonNull
  public final LinearLayout linCareful;

  @NonNull
  public final LinearLayout linCkbox;

  /**
   * Requires a RelativeLayout with this id somewhere under the root. A different view type with
   * the same id would fail the assignment with ClassCastException.
   */
  @NonNull
  public final RelativeLayout relativeLayoutDialog;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so a LayoutDialogBackupBinding exists only once all twelve lookups and the root cast
   * have succeeded.
   */
  private LayoutDialogBackupBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive, @NonNull CheckBox chkDonot,
      @NonNull CheckBox chkFiles, @NonNull CheckBox chkPhotos, @NonNull CheckBox chkVideos,
      @NonNull LinearLayout linCareful, @NonNull LinearLayout linCkbox,
      @NonNull RelativeLayout relativeLayoutDialog, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.chkDonot = chkDonot;
    this.chkFiles = chkFiles;
    this.chkPhotos = chkPhotos;
    this.chkVideos = chkVideos;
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
  public static LayoutDialogBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view joins parent through the
    // explicit addView below, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBackupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the exception reports
      // the earliest in this sequence. For example, with chk_files and lin_ckbox both absent, only
      // chk_files is named.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // findChildViewById returns null when no descendant of the root has the id. Each null leads
      // to the break below, and later lookups are skipped.
      id = R.id.chk_donot;
      CheckBox chkDonot = ViewBindings.findChildViewById(rootView, id);
      if (chkDonot == null) {
        break missingId;
      }

      id = R.id.chk_files;
      CheckBox chkFiles = ViewBindings.findChildViewById(rootView, id);
      if (chkFiles == null) {
        break missingId;
      }

      id = R.id.chk_photos;
      CheckBox chkPhotos = ViewBindings.findChildViewById(rootView, id);
      if (chkPhotos == null) {
        break missingId;
      }

      id = R.id.chk_videos;
      CheckBox chkVideos = ViewBindings.findChildViewById(rootView, id);
      if (chkVideos == null) {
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

      // The LinearLayout cast comes last, so a root of another type passes every lookup and then
      // throws ClassCastException here.
      return new LayoutDialogBackupBinding((LinearLayout) rootView, animationView, buttonNegative,
          buttonPositive, chkDonot, chkFiles, chkPhotos, chkVideos, linCareful, linCkbox,
          relativeLayoutDialog, textViewMessage, textViewTitle);
    }
    // id is whatever the failing lookup assigned just before its break, and getResourceName turns
    // it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
