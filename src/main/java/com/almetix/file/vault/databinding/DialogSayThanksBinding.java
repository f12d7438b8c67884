/*
 * Binds the rating dialog: five rating images, a rotation rating bar, an emoji image, title and
 * message texts, a feedback text field inside its input layout, and close, later and rate-now
 * controls. inflate reads dialog_say_thanks and passes the tree to bind, which looks up all
 * seventeen child views in a fixed order. The instance is built only when every view is found;
 * otherwise bind throws naming the first absent ID. All fields are final and non-null, so callers
 * can attach listeners to them directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almetix.file.vault.R;
import com.willy.ratingbar.RotationRatingBar;

public final class DialogSayThanksBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The TextInputLayout container; the edit text inside it is bound separately as txtfeedback, and
   * both are found from the root rather than one through the other.
   */
  @NonNull
  public final TextInputLayout albumTitleContainer;

  /**
   * Resource IDs in this layout use underscores, such as btn_close, while the fields are camel
   * case; bind pairs each ID with its field by hand.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnRateNow;

  @NonNull
  public final ImageView imgRateEmoji;

  @NonNull
  public final LinearLayout layFeedback;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final LinearLayout lstControlBtn;

  /**
   * rate1 to rate5 are five separate ImageView fields rather than an array, so code that treats
   * them as a group must list all five.
   */
  @NonNull
  public final ImageView rate1;

  @NonNull
  public final ImageView rate2;

  @NonNull
  public final ImageView rate3;

  @NonNull
  public final ImageView rate4;

  @NonNull
  public final ImageView rate5;

  /**
   * bind only checks that this view exists; if the view found under that ID had another type, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RotationRatingBar rotationratingbarMain;

  @NonNull
  public final TextView txtRateMessage;

  @NonNull
  public final TextView txtRateTitle;

  @NonNull
  public final TextInputEditText txtfeedback;

  private DialogSayThanksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout albumTitleContainer, @NonNull ImageView btnClose,
      @NonNull TextView btnLater, @NonNull TextView btnRateNow, @NonNull ImageView imgRateEmoji,
      @NonNull LinearLayout layFeedback, @NonNull LinearLayout layTitle,
      @NonNull LinearLayout lstControlBtn, @NonNull ImageView rate1, @NonNull ImageView rate2,
      @NonNull ImageView rate3, @NonNull ImageView rate4, @NonNull ImageView rate5,
      @NonNull RotationRatingBar rotationratingbarMain, @NonNull TextView txtRateMessage,
      @NonNull TextView txtRateTitle, @NonNull TextInputEditText txtfeedback) {
    this.rootView = rootView;
    this.albumTitleContainer = albumTitleContainer;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnRateNow = btnRateNow;
    this.imgRateEmoji = imgRateEmoji;
    this.layFeedback = layFeedback;
    this.layTitle = layTitle;
    this.lstControlBtn = lstControlBtn;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.rotationratingbarMain = rotationratingbarMain;
    this.txtRateMessage = txtRateMessage;
    this.txtRateTitle = txtRateTitle;
    this.txtfeedback = txtfeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSayThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent, when given, only supplies layout params, and attaching
    // on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_say_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSayThanksBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a layout missing both rate_2 and rate_4 reports
    // rate_2, the earlier of the two.
    missingId: {
      id = R.id.albumTitleContainer;
      TextInputLayout albumTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      TextView btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.img_rate_emoji;
      ImageView imgRateEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgRateEmoji == null) {
        break missingId;
      }

      id = R.id.lay_feedback;
      LinearLayout layFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layFeedback == null) {
        break missingId;
      }

      id = R.id.lay_title;
      LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lst_control_btn;
      LinearLayout lstControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (lstControlBtn == null) {
        break missingId;
      }

      id = R.id.rate_1;
      ImageView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate_2;
      ImageView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate_3;
      ImageView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate_4;
      ImageView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate_5;
      ImageView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      // Looked up after the five rating images, so it is reported only when all five of them are
      // present.
      id = R.id.rotationratingbar_main;
      RotationRatingBar rotationratingbarMain = ViewBindings.findChildViewById(rootView, id);
      if (rotationratingbarMain == null) {
        break missingId;
      }

      id = R.id.txt_rate_message;
      TextView txtRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtRateMessage == null) {
        break missingId;
      }

      id = R.id.txt_rate_title;
      TextView txtRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRateTitle == null) {
        break missingId;
      }

      id = R.id.txtfeedback;
      TextInputEditText txtfeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtfeedback == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires a RelativeLayout root,
      // and any other type throws ClassCastException.
      return new DialogSayThanksBinding((RelativeLayout) rootView, albumTitleContainer, btnClose,
          btnLater, btnRateNow, imgRateEmoji, layFeedback, layTitle, lstControlBtn, rate1, rate2,
          rate3, rate4, rate5, rotationratingbarMain, txtRateMessage, txtRateTitle, txtfeedback);
    }
    // A missing feedback field is reported as, for example,
    // "com.almetix.file.vault:id/txtfeedback".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the error propagates out of inflate as well as bind without a declared throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
