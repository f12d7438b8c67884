/*
 * Binds one drive entry row, an icon and a name inside a LinearLayout, to typed fields. inflate
 * reads drive_item and calls bind, which looks up the icon and the name and throws naming
 * whichever is absent first. The row container is exposed twice, through getRoot and as
 * driveLayout, and both hold the same root view.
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

public final class DriveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView driveIcon;

  @NonNull
  public final LinearLayout driveLayout;

  @NonNull
  public final TextView driveName;

  private DriveItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView driveIcon,
      @NonNull LinearLayout driveLayout, @NonNull TextView driveName) {
    this.rootView = rootView;
    this.driveIcon = driveIcon;
    this.driveLayout = driveLayout;
    this.driveName = driveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing a parent only supplies layout params; the row is attached only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.drive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drive_icon;
      ImageView driveIcon = ViewBindings.findChildViewById(rootView, id);
      if (driveIcon == null) {
        break missingId;
      }

      // driveLayout is the root view itself, so it is taken by casting rootView rather than by a
      // lookup, and id is left unchanged; a missing drive_name is still reported correctly because
      // id is set right after.
      LinearLayout driveLayout = (LinearLayout) rootView;

      id = R.id.drive_name;
      TextView driveName = ViewBindings.findChildViewById(rootView, id);
      if (driveName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for both the root and driveLayout, so both fields refer
      // to one object.
      return new DriveItemBinding((LinearLayout) rootView, driveIcon, driveLayout, driveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view, for example drive_icon when the icon is absent, since it is
    // checked before drive_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
