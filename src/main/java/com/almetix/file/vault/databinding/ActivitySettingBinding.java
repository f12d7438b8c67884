/*
 * Holds typed references to the views of the settings screen layout, so the screen's code can
 * reach them without making its own id lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each view by id in a fixed order and fails at once, naming the first id it
 * cannot find. Only after every lookup succeeds does it run the private constructor, so every
 * public field of a returned instance is set. The toolbar entry is kept as a nested binding for
 * the included toolbar layout rather than as a bare view.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;
import com.almetix.file.vault.model.SwitchButton;

/**
 * Instances are immutable holders: all fields are final and the constructor is private, so bind is
 * the only way one is made, and it supplies a value for every field.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and exposed only through getRoot, so
   * callers see the fixed root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final TextView cTxtVerifyOrNot;

  @NonNull
  public final TextView customTxtEmail;

  @NonNull
  public final ImageView ivMenuimg1;

  @NonNull
  public final LinearLayout liSwiPrint;

  @NonNull
  public final LinearLayout linAddshortcut;

  @NonNull
  public final LinearLayout linAntilost;

  @NonNull
  public final LinearLayout linBreakAlerts;

  @NonNull
  public final LinearLayout linChangeLang;

  @NonNull
  public final LinearLayout linConsent;

  @NonNull
  public final LinearLayout linDarkMode;

  @NonNull
  public final LinearLayout linEmailVerification;

  @NonNull
  public final LinearLayout linFprint;

  @NonNull
  public final LinearLayout linPinchange;

  @NonNull
  public final LinearLayout linPolicy;

  @NonNull
  public final LinearLayout linSupport;

  @NonNull
  public final LinearLayout linVibrator;

  @NonNull
  public final LinearLayout llAbount;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout loutPremium;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final FrameLayout relAdTxtSetting;

  @NonNull
  public final SwitchButton swiBreck;

  @NonNull
  public final SwitchButton swiDarkMode;

  @NonNull
  public final SwitchButton swiFprint;

  @NonNull
  public final SwitchButton swiVibreator;

  /**
   * Holds what ToolbarMainBinding.bind returned for the view found under the toolbar id, rather
   * than that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each parameter can be
   * non-null. Arguments must come in the order bind passes them, and since many parameters share a
   * type, a swapped pair would still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPremium,
      @NonNull TextView cTxtVerifyOrNot, @NonNull TextView customTxtEmail,
      @NonNull ImageView ivMenuimg1, @NonNull LinearLayout liSwiPrint,
      @NonNull LinearLayout linAddshortcut, @NonNull LinearLayout linAntilost,
      @NonNull LinearLayout linBreakAlerts, @NonNull LinearLayout linChangeLang,
      @NonNull LinearLayout linConsent, @NonNull LinearLayout linDarkMode,
      @NonNull LinearLayout linEmailVerification, @NonNull LinearLayout linFprint,
      @NonNull LinearLayout linPinchange, @NonNull LinearLayout linPolicy,
      @NonNull LinearLayout linSupport, @NonNull LinearLayout linVibrator,
      @NonNull LinearLayout llAbount, @NonNull LinearLayout llRateUs, @NonNull LinearLayout llShare,
      @NonNull LinearLayout loutPremium, @NonNull Spinner mySpinner,
      @NonNull FrameLayout relAdTxtSetting, @NonNull SwitchButton swiBreck,
      @NonNull SwitchButton swiDarkMode, @NonNull SwitchButton swiFprint,
      @NonNull SwitchButton swiVibreator, @NonNull ToolbarMainBinding toolbar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.cTxtVerifyOrNot = cTxtVerifyOrNot;
    this.customTxtEmail = customTxtEmail;
    this.ivMenuimg1 = ivMenuimg1;
    this.liSwiPrint = liSwiPrint;
    this.linAddshortcut = linAddshortcut;
    this.linAntilost = linAntilost;
    this.linBreakAlerts = linBreakAlerts;
    this.linChangeLang = linChangeLang;
    this.linConsent = linConsent;
    this.linDarkMode = linDarkMode;
    this.linEmailVerification = linEmailVerification;
    this.linFprint = linFprint;
    this.linPinchange = linPinchange;
    this.linPolicy = linPolicy;
    this.linSupport = linSupport;
    this.linVibrator = linVibrator;
    this.llAbount = llAbount;
    this.llRateUs = llRateUs;
    this.llShare = llShare;
    this.loutPremium = loutPremium;
    this.mySpinner = mySpinner;
    this.relAdTxtSetting = relAdTxtSetting;
    this.swiBreck = swiBreck;
    this.swiDarkMode = swiDarkMode;
    this.swiFprint = swiFprint;
    this.swiVibreator = swiVibreator;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  /**
   * Returns the LinearLayout that bind was given, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place getRoot itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when the caller wants attachment. The parent, if
    // any, still supplies the root's layout params, and with attach false inflate returns this
    // layout's root rather than the parent, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws when the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding every id below; a root of another type
   * passes all lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out of this
    // block to the throw below with id still set to the failing lookup. For example, if
    // lin_consent is absent, the lookups from btnPremium through lin_change_lang succeed, id stays
    // at R.id.lin_consent, the exception names that resource, and later ids are never searched.
    missingId: {
      id = R.id.btnPremium;
      // findChildViewById searches beneath rootView, and its result is cast to the local's
      // declared type, so a view of another class under this id throws ClassCastException here
      // instead of taking the missing-id path.
      TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.cTxt_verifyOrNot;
      TextView cTxtVerifyOrNot = ViewBindings.findChildViewById(rootView, id);
      if (cTxtVerifyOrNot == null) {
        break missingId;
      }

      id = R.id.customTxt_email;
      TextView customTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (customTxtEmail == null) {
        break missingId;
      }

      id = R.id.iv_menuimg1;
      ImageView ivMenuimg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuimg1 == null) {
        break missingId;
      }

      id = R.id.li_swi_print;
      LinearLayout liSwiPrint = ViewBindings.findChildViewById(rootView, id);
      if (liSwiPrint == null) {
        break missingId;
      }

      id = R.id.lin_addshortcut;
      LinearLayout linAddshortcut = ViewBindings.findChildViewById(rootView, id);
      if (linAddshortcut == null) {
        break missingId;
      }

      id = R.id.lin_antilost;
      LinearLayout linAntilost = ViewBindings.findChildViewById(rootView, id);
      if (linAntilost == null) {
        break missingId;
      }

      id = R.id.lin_break_alerts;
      LinearLayout linBreakAlerts = ViewBindings.findChildViewById(rootView, id);
      if (linBreakAlerts == null) {
        break missingId;
      }

      id = R.id.lin_change_lang;
      LinearLayout linChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (linChangeLang == null) {
        break missingId;
      }

      id = R.id.lin_consent;
      LinearLayout linConsent = ViewBindings.findChildViewById(rootView, id);
      if (linConsent == null) {
        break missingId;
      }

      id = R.id.lin_dark_mode;
      LinearLayout linDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (linDarkMode == null) {
        break missingId;
      }

      id = R.id.lin_emailVerification;
      LinearLayout linEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (linEmailVerification == null) {
        break missingId;
      }

      id = R.id.lin_fprint;
      LinearLayout linFprint = ViewBindings.findChildViewById(rootView, id);
      if (linFprint == null) {
        break missingId;
      }

      id = R.id.lin_pinchange;
      LinearLayout linPinchange = ViewBindings.findChildViewById(rootView, id);
      if (linPinchange == null) {
        break missingId;
      }

      id = R.id.lin_policy;
      LinearLayout linPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linPolicy == null) {
        break missingId;
      }

      id = R.id.lin_support;
      LinearLayout linSupport = ViewBindings.findChildViewById(rootView, id);
      if (linSupport == null) {
        break missingId;
      }

      id = R.id.lin_vibrator;
      LinearLayout linVibrator = ViewBindings.findChildViewById(rootView, id);
      if (linVibrator == null) {
        break missingId;
      }

      id = R.id.llAbount;
      LinearLayout llAbount = ViewBindings.findChildViewById(rootView, id);
      if (llAbount == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.loutPremium;
      LinearLayout loutPremium = ViewBindings.findChildViewById(rootView, id);
      if (loutPremium == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.relAdTxtSetting;
      FrameLayout relAdTxtSetting = ViewBindings.findChildViewById(rootView, id);
      if (relAdTxtSetting == null) {
        break missingId;
      }

      id = R.id.swi_breck;
      SwitchButton swiBreck = ViewBindings.findChildViewById(rootView, id);
      if (swiBreck == null) {
        break missingId;
      }

      id = R.id.swi_dark_mode;
      SwitchButton swiDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (swiDarkMode == null) {
        break missingId;
      }

      id = R.id.swi_fprint;
      SwitchButton swiFprint = ViewBindings.findChildViewById(rootView, id);
      if (swiFprint == null) {
        break missingId;
      }

      id = R.id.swi_vibreator;
      SwitchButton swiVibreator = ViewBindings.findChildViewById(rootView, id);
      if (swiVibreator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed to ToolbarMainBinding.bind; the field
      // keeps the nested binding instead.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tv_count is checked; if it throws, that exception leaves bind directly
      // and the missing-id message below is skipped.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the root is cast here, and the nested
      // toolbar binding is passed in place of the raw toolbar view.
      return new ActivitySettingBinding((LinearLayout) rootView, btnPremium, cTxtVerifyOrNot,
          customTxtEmail, ivMenuimg1, liSwiPrint, linAddshortcut, linAntilost, linBreakAlerts,
          linChangeLang, linConsent, linDarkMode, linEmailVerification, linFprint, linPinchange,
          linPolicy, linSupport, linVibrator, llAbount, llRateUs, llShare, loutPremium, mySpinner,
          relAdTxtSetting, swiBreck, swiDarkMode, swiFprint, swiVibreator, binding_toolbar,
          tvCount);
    }
    // Reached only through a break, so id holds the one lookup that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves bind and therefore both inflate methods as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
