/*
 * Wraps one inflated drive_item_list layout and exposes its icon, name, size and update-date views
 * as typed fields, so each view is looked up only once. The inflate overloads build the view tree
 * and pass it to bind. bind checks each required child in a fixed order, then either builds the
 * holder or throws naming the first absent id. The root LinearLayout also serves as driveLayout,
 * so both fields refer to one object.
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

public final class DriveItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView driveIcon;

  @NonNull
  public final LinearLayout driveLayout;

  @NonNull
  public final TextView driveName;

  @NonNull
  public final TextView driveSize;

  @NonNull
  public final TextView updateDate;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private DriveItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView driveIcon,
      @NonNull LinearLayout driveLayout, @NonNull TextView driveName, @NonNull TextView driveSize,
      @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.driveIcon = driveIcon;
    this.driveLayout = driveLayout;
    this.driveName = driveName;
    this.driveSize = driveSize;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent, while parent still
    // supplies layout params. Attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.drive_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveItemListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.drive_icon;
      ImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
        break missingId;
      }

      // No lookup here: the root itself is this layout, so driveLayout and getRoot() return the
      // same view. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout driveLayout = (LinearLayout) rootView;

      id = R.id.drive_name;
      TextView driveName = ViewBindings.findChildViewById(rootView, id);
      if (driveName == null) {
        break missingId;
      }

      id = R.id.drive_size;
      TextView driveSize = ViewBindings.findChildViewById(rootView, id);
      if (driveSize == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      return new DriveItemListBinding((LinearLayout) rootView, driveIcon, driveLayout, driveName,
          driveSize, updateDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
