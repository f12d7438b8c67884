/*
 * Binds one app list row: an icon, a delete image and a title, plus the row container. Callers
 * obtain it through inflate, which creates the row from R.layout.layout_app_item, or through bind
 * on a recycled row view. bind looks up three child ids and throws on the first one absent.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class LayoutAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The same object as getRoot, not a separate child, because bind fills it from the root itself.
   */
  @NonNull
  public final LinearLayout linApproot;

  @NonNull
  public final TextView tvAppTitle;

  private LayoutAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivDelete, @NonNull LinearLayout linApproot, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDelete = ivDelete;
    this.linApproot = linApproot;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the row pick up layout params from that parent
    // without being added to it.
    View root = inflater.inflate(R.layout.layout_app_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The row container is the root, so it is cast directly rather than searched by id. No break
      // can occur here, and a non-LinearLayout root fails with ClassCastException at this line.
      LinearLayout linApproot = (LinearLayout) rootView;

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new LayoutAppItemBinding((LinearLayout) rootView, ivAppIcon, ivDelete, linApproot,
          tvAppTitle);
    }
    // id still holds the last id tried, which is the missing one, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
