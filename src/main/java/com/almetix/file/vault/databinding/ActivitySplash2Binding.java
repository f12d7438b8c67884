/*
 * Binds the three views of the second splash layout (an app icon, a progress indicator and a text
 * view) under a RelativeLayout root. Both inflate methods end in bind, which looks the views up in
 * order and throws with the name of the first missing id, so a returned instance has every field
 * set.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.almetix.file.vault.R;

public final class ActivitySplash2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearProgressIndicator simpleProgressBar;

  @NonNull
  public final TextView tvSecure;

  private ActivitySplash2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearProgressIndicator simpleProgressBar, @NonNull TextView tvSecure) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.simpleProgressBar = simpleProgressBar;
    this.tvSecure = tvSecure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the call returns this layout's root for bind. parent, if
    // given, only supplies layout params until the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id still set to that lookup. For
    // example, if the indicator is absent, id is R.id.simpleProgressBar and tvSecure is never
    // searched.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      LinearProgressIndicator simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.tvSecure;
      TextView tvSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSecure == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ActivitySplash2Binding((RelativeLayout) rootView, appIcon, simpleProgressBar,
          tvSecure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
