/*
 * Gives typed access to the nine required child views of the activity_contact_and_support layout.
 * The inflate overloads create the tree and pass its root to bind. Bind finds each ID in a fixed
 * order and builds the binding only when all are present; otherwise it throws naming the first
 * absent view. Fields are final and set only by the private constructor, so every instance comes
 * from bind.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.almetix.file.vault.R;

public final class ActivityContactAndSupportBinding implements ViewBinding {
  /**
   * Bind casts the passed view to RelativeLayout, so this layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardMenu1;

  @NonNull
  public final EditText editTxtEmail;

  @NonNull
  public final EditText editTxtNotes;

  @NonNull
  public final EditText editTxtTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout textInputLayoutNotes;

  @NonNull
  public final TextInputLayout textInputLayoutTitle;

  /**
   * Stored as a plain RelativeLayout found by ID, not as a nested binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so bind is the only path that creates an instance, and only after every lookup
   * succeeded.
   */
  private ActivityContactAndSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cardMenu1, @NonNull EditText editTxtEmail,
      @NonNull EditText editTxtNotes, @NonNull EditText editTxtTitle, @NonNull ImageView ivBack,
      @NonNull TextInputLayout textInputLayoutNotes, @NonNull TextInputLayout textInputLayoutTitle,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardMenu1 = cardMenu1;
    this.editTxtEmail = editTxtEmail;
    this.editTxtNotes = editTxtNotes;
    this.editTxtTitle = editTxtTitle;
    this.ivBack = ivBack;
    this.textInputLayoutNotes = textInputLayoutNotes;
    this.textInputLayoutTitle = textInputLayoutTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request, so bind always receives
    // the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactAndSupportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Nine lookups run from btnSubmit to toolbar; the first null leaves id on that view and skips
    // the rest, e.g. an absent editTxtNotes means editTxtTitle and later IDs are never searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_menu1;
      CardView cardMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu1 == null) {
        break missingId;
      }

      id = R.id.editTxtEmail;
      EditText editTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTxtEmail == null) {
        break missingId;
      }

      id = R.id.editTxtNotes;
      EditText editTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTxtNotes == null) {
        break missingId;
      }

      id = R.id.editTxtTitle;
      EditText editTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTxtTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNotes;
      TextInputLayout textInputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTitle;
      TextInputLayout textInputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast happens here, after the
      // lookups.
      return new ActivityContactAndSupportBinding((RelativeLayout) rootView, btnSubmit, cardMenu1,
          editTxtEmail, editTxtNotes, editTxtTitle, ivBack, textInputLayoutNotes,
          textInputLayoutTitle, toolbar);
    }
    // Gives the full name, e.g. "com.almetix.file.vault:id/btnSubmit", so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown whichever view is absent, so only the message
    // tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
