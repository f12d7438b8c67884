/*
 * Gives typed access to the views of the activity_backup layout so callers need not search the
 * tree themselves. Both inflate overloads build the tree from R.layout.activity_backup and hand
 * its root to bind. Bind looks up ten child IDs in a fixed order. If all are found it passes them
 * to the private constructor; otherwise it throws on the first absent one. The included toolbar is
 * kept as a nested ToolbarMainBinding, and all fields are set once, so a binding always refers to
 * the one tree it was built from.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.almetix.file.vault.R;

public final class ActivityBackupBinding implements ViewBinding {
  /**
   * The root view that bind received; bind casts it to LinearLayout, so a tree whose top element
   * is another type fails with ClassCastException even after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout linBackup;

  @NonNull
  public final RelativeLayout linProgerss;

  @NonNull
  public final LinearLayout linRestore;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * A nested binding for the included toolbar layout; that layout's children are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDriveused;

  private ActivityBackupBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout linBackup,
      @NonNull RelativeLayout linProgerss, @NonNull LinearLayout linRestore,
      @NonNull LinearLayout linTop, @NonNull CircularProgressBar progressBar,
      @NonNull ToolbarMainBinding toolbar, @NonNull TextView tvBackup,
      @NonNull TextView tvDriveused) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flAdplaceholder = flAdplaceholder;
    this.linBackup = linBackup;
    this.linProgerss = linProgerss;
    this.linRestore = linRestore;
    this.linTop = linTop;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvBackup = tvBackup;
    this.tvDriveused = tvDriveused;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches: parent here only supplies layout params, and the explicit
    // addView below does the attaching. This way the returned binding always wraps the layout's
    // own root; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // The lookups run in this order and stop at the first null, leaving id on that view; e.g. with
    // both lin_restore and tv_backup absent, only lin_restore is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.lin_backup;
      LinearLayout linBackup = ViewBindings.findChildViewById(rootView, id);
      if (linBackup == null) {
        break missingId;
      }

      id = R.id.lin_progerss;
      RelativeLayout linProgerss = ViewBindings.findChildViewById(rootView, id);
      if (linProgerss == null) {
        break missingId;
      }

      id = R.id.lin_restore;
      LinearLayout linRestore = ViewBindings.findChildViewById(rootView, id);
      if (linRestore == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding before the lookups go on to tv_backup.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_driveused;
      TextView tvDriveused = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveused == null) {
        break missingId;
      }

      return new ActivityBackupBinding((LinearLayout) rootView, cardView, flAdplaceholder,
          linBackup, linProgerss, linRestore, linTop, progressBar, binding_toolbar, tvBackup,
          tvDriveused);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
