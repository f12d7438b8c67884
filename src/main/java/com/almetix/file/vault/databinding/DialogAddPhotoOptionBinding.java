/*
 * Wraps the add-photo dialog layout so callers reach its header, close control, icon, title texts
 * and two photo-option rows through typed public fields instead of repeated view lookups. Callers
 * either inflate, which builds the view tree from dialog_add_photo_option and then binds it, or
 * call bind on a tree they already hold. bind resolves every field once and either returns a fully
 * populated instance or throws, so no field is null afterwards. The two option rows are themselves
 * ItemPhotoOptionBinding objects, which gives nested typed access into each row.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class DialogAddPhotoOptionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddIcon;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * Nested binding for the import row; the row's own views are reached through this object's
   * fields, not looked up again from the dialog root.
   */
  @NonNull
  public final ItemPhotoOptionBinding layoutImportPhoto;

  @NonNull
  public final ItemPhotoOptionBinding layoutTakePhoto;

  @NonNull
  public final LinearLayout llCloseDialog;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AppCompatTextView tvAddPhotos;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogAddPhotoOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddIcon, @NonNull AppCompatImageView ivCancel,
      @NonNull ItemPhotoOptionBinding layoutImportPhoto,
      @NonNull ItemPhotoOptionBinding layoutTakePhoto, @NonNull LinearLayout llCloseDialog,
      @NonNull LinearLayout llHeader, @NonNull AppCompatTextView tvAddPhotos,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.ivCancel = ivCancel;
    this.layoutImportPhoto = layoutImportPhoto;
    this.layoutTakePhoto = layoutTakePhoto;
    this.llCloseDialog = llCloseDialog;
    this.llHeader = llHeader;
    this.tvAddPhotos = tvAddPhotos;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPhotoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params for
    // the root. Attaching is done by hand on the next line, so attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_add_photo_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhotoOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Each lookup first
    // stores its ID in id, so after a break id names the first missing view in this order.
    missingId: {
      id = R.id.ivAddIcon;
      AppCompatImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.layoutImportPhoto;
      View layoutImportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportPhoto == null) {
        break missingId;
      }
      // The included row is found as a plain View and handed to ItemPhotoOptionBinding.bind, which
      // resolves the row's children relative to that view.
      ItemPhotoOptionBinding binding_layoutImportPhoto = ItemPhotoOptionBinding.bind(layoutImportPhoto);

      id = R.id.layoutTakePhoto;
      View layoutTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhoto == null) {
        break missingId;
      }
      ItemPhotoOptionBinding binding_layoutTakePhoto = ItemPhotoOptionBinding.bind(layoutTakePhoto);

      id = R.id.llCloseDialog;
      LinearLayout llCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (llCloseDialog == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvAddPhotos;
      AppCompatTextView tvAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotos == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new DialogAddPhotoOptionBinding((ConstraintLayout) rootView, ivAddIcon, ivCancel,
          binding_layoutImportPhoto, binding_layoutTakePhoto, llCloseDialog, llHeader, tvAddPhotos,
          tvDialogTitle);
    }
    // Gives a readable name such as "com.almetix.file.vault:id/ivCancel" instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate and bind without a
    // declared throws clause; if ivAddIcon and ivCancel were both absent, the message would name
    // ivAddIcon because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
