/*
 * Wraps the inflated activity_premium layout with typed references to its button, links, close
 * icon and texts, so screens can wire them without looking them up. The inflate overloads build
 * the view tree and pass its root to bind, which searches the children one at a time in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Nothing is kept
 * besides the final references, which never change after construction.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

/**
 * Binding for activity_premium. clMainContainer is the root itself.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView txtStartSubscription;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPremium, @NonNull TextView btnRestore,
      @NonNull ConstraintLayout clMainContainer, @NonNull ImageView ivClose,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTerms,
      @NonNull TextView txtStartSubscription) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.btnRestore = btnRestore;
    this.clMainContainer = clMainContainer;
    this.ivClose = ivClose;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.txtStartSubscription = txtStartSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the root is added to the parent by hand only
    // when attachToParent is true, so a null parent is fine otherwise.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit: each failed lookup breaks out with id set to the view
    // being searched, and only a complete set reaches the return. Lookups run in the order
    // written, so when both btnRestore and ivClose are missing, the error names btnRestore.
    missingId: {
      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // No search happens here, so this step cannot fail and id still holds the previous id until
      // the next lookup overwrites it.
      ConstraintLayout clMainContainer = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.txtStartSubscription;
      TextView txtStartSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtStartSubscription == null) {
        break missingId;
      }

      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnPremium, btnRestore,
          clMainContainer, ivClose, tvPrivacyPolicy, tvTerms, txtStartSubscription);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
