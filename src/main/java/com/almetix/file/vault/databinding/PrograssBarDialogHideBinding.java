/*
 * Binds the prograss_bar_dialog_hide layout, a CardView root, to a LinearLayout, a ProgressBar and
 * four TextViews. inflate creates the view and passes it to bind. bind resolves all six ids in a
 * fixed order before creating the binding, so no field is ever null on an instance. Ids such as
 * lin_top and tv_title also appear in other bindings, but each lookup searches only the view
 * passed to bind, so the same id name elsewhere does not interfere.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class PrograssBarDialogHideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linTop;

  /**
   * The ProgressBar is bound from id progress, not progress_bar as in the other dialog binding.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvProgressFiles;

  @NonNull
  public final TextView tvProgressPer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private PrograssBarDialogHideBinding(@NonNull CardView rootView, @NonNull LinearLayout linTop,
      @NonNull ProgressBar progress, @NonNull TextView tvFilename,
      @NonNull TextView tvProgressFiles, @NonNull TextView tvProgressPer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linTop = linTop;
    this.progress = progress;
    this.tvFilename = tvFilename;
    this.tvProgressFiles = tvProgressFiles;
    this.tvProgressPer = tvProgressPer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrograssBarDialogHideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrograssBarDialogHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView itself is returned. A parent, if given, only
    // supplies layout params unless attachment is requested.
    View root = inflater.inflate(R.layout.prograss_bar_dialog_hide, parent, false);
    // Calling this with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrograssBarDialogHideBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    // The search order is lin_top, progress, tv_filename, tv_progress_files, tv_progress_per,
    // tv_title. Only the first missing id in that order is reported.
    missingId: {
      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_progress_files;
      TextView tvProgressFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFiles == null) {
        break missingId;
      }

      id = R.id.tv_progress_per;
      TextView tvProgressPer = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView last, so missing children are reported before a wrong root
      // type would be.
      return new PrograssBarDialogHideBinding((CardView) rootView, linTop, progress, tvFilename,
          tvProgressFiles, tvProgressPer, tvTitle);
    }
    // For example, if tv_progress_files is absent, the first three lookups succeed and id is
    // R.id.tv_progress_files when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
