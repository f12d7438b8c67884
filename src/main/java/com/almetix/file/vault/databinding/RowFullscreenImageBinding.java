/*
 * Holds typed references to the views of layout row_fullscreen_image: a RelativeLayout root and
 * one PinchImageView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up imgDisplay and throws if it is absent, so every field is non-null once an instance
 * exists.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;
import com.almetix.file.vault.ui.views.PinchImageView;

public final class RowFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView imgDisplay;

  @NonNull
  public final RelativeLayout relRoot;

  private RowFullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PinchImageView imgDisplay, @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and attaching
    // is left to the addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.row_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFullscreenImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imgDisplay;
      PinchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this field is filled by casting the
      // root itself; relRoot and rootView are the same object.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      return new RowFullscreenImageBinding((RelativeLayout) rootView, imgDisplay, relRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
