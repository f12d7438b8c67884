/*
 * Binds the trash screen layout, a FrameLayout and an included toolbar held as its own
 * ToolbarMainBinding, under a LinearLayout root. inflate and bind take the same path as the other
 * bindings here, ending in a NullPointerException that names the first id not found.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ActivityTrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dynamicFragmentFrameLayout;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityTrashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dynamicFragmentFrameLayout, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.dynamicFragmentFrameLayout = dynamicFragmentFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dynamic_fragment_frame_layout;
      FrameLayout dynamicFragmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFragmentFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarMainBinding.bind uses it; the field keeps the
      // nested binding, not this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method directly and bypasses the
      // missing-id message below.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityTrashBinding((LinearLayout) rootView, dynamicFragmentFrameLayout,
          binding_toolbar);
    }
    // id is the lookup that broke out: R.id.dynamic_fragment_frame_layout if the FrameLayout is
    // missing, otherwise R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
