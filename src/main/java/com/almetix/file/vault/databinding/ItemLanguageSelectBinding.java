/*
 * Gives typed access to the children of the item_language_select layout, rooted in a LinearLayout.
 * inflate passes the new tree to bind, which resolves six children by ID in a fixed order. bind
 * fails on the first missing child, naming its resource; otherwise it casts the root and builds
 * the binding through the private constructor.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.almetix.file.vault.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLanguage;

    /**
     * A child found by ID in bind, separate from the root LinearLayout returned by getRoot.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final AppCompatRadioButton radioSelected;

    @NonNull
    public final RelativeLayout rlFlag;

    /**
     * The two text fields have different types; each lookup result is checked against its declared
     * type on assignment, so a layout using another text class here throws ClassCastException in
     * bind.
     */
    @NonNull
    public final MaterialTextView txtCountryName;

    @NonNull
    public final TextView txtLanguageName;

    /**
     * Called only from bind once every child is known to be non-null.
     */
    private ItemLanguageSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLanguage,
            @NonNull LinearLayout layoutMain, @NonNull AppCompatRadioButton radioSelected,
            @NonNull RelativeLayout rlFlag, @NonNull MaterialTextView txtCountryName,
            @NonNull TextView txtLanguageName) {
        this.rootView = rootView;
        this.imgLanguage = imgLanguage;
        this.layoutMain = layoutMain;
        this.radioSelected = radioSelected;
        this.rlFlag = rlFlag;
        this.txtCountryName = txtCountryName;
        this.txtLanguageName = txtLanguageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching happens in the addView below, so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.item_language_select, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // id always holds the ID of the lookup in progress; if only radioSelected is missing,
        // imgLanguage and layoutMain are found first and the message names radioSelected.
        missingId: {
            id = R.id.imgLanguage;
            ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imgLanguage == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.radioSelected;
            AppCompatRadioButton radioSelected = ViewBindings.findChildViewById(rootView, id);
            if (radioSelected == null) {
                break missingId;
            }

            id = R.id.rl_flag;
            RelativeLayout rlFlag = ViewBindings.findChildViewById(rootView, id);
            if (rlFlag == null) {
                break missingId;
            }

            id = R.id.txtCountryName;
            MaterialTextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryName == null) {
                break missingId;
            }

            id = R.id.txtLanguageName;
            TextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (txtLanguageName == null) {
                break missingId;
            }

            // The root cast happens last, so a missing child is reported before a wrong root type.
            return new ItemLanguageSelectBinding((LinearLayout) rootView, imgLanguage, layoutMain,
                    radioSelected, rlFlag, txtCountryName, txtLanguageName);
        }
        // Runs only after a break, with id set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
