/*
 * Wraps layout _simmer_layout_banner_ad_1, whose RelativeLayout root has no bound children, so the
 * binding only exposes that root through getRoot.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almetix.file.vault.R;

public final class SimmerLayoutBannerAd1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SimmerLayoutBannerAd1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimmerLayoutBannerAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimmerLayoutBannerAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._simmer_layout_banner_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimmerLayoutBannerAd1Binding bind(@NonNull View rootView) {
    // There are no child ids to look up, so this explicit check is the only thing that rejects a
    // null root, throwing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the only cast; a root that is not a RelativeLayout throws ClassCastException.
    return new SimmerLayoutBannerAd1Binding((RelativeLayout) rootView);
  }
}
