/*
 * Exposes the fragment_onboarding4 layout's image, title and description views as typed, final
 * fields. inflate builds the layout and hands its root to bind. bind resolves the three ids one
 * after another and builds the instance only if all are present; otherwise it throws with the name
 * of the first missing id.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class FragmentOnboarding4Binding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind requires the layout's top element to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageOnboarding;

    /**
     * Declared as AppCompatTextView, so the lookup in bind expects that class, or a subclass, at
     * text_onboarding_description.
     */
    @NonNull
    public final AppCompatTextView textOnboardingDescription;

    @NonNull
    public final AppCompatTextView textOnboardingTitle;

    private FragmentOnboarding4Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageOnboarding,
            @NonNull AppCompatTextView textOnboardingDescription,
            @NonNull AppCompatTextView textOnboardingTitle) {
        this.rootView = rootView;
        this.imageOnboarding = imageOnboarding;
        this.textOnboardingDescription = textOnboardingDescription;
        this.textOnboardingTitle = textOnboardingTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboarding4Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboarding4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the result is the layout root; with a parent given,
        // the root still receives that parent's layout params.
        View root = inflater.inflate(R.layout.fragment_onboarding4, parent, false);
        // attachToParent true with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboarding4Binding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // When nothing is missing the block returns, so the code after it runs only on a failed
        // lookup.
        missingId: {
            id = R.id.image_onboarding;
            ImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (imageOnboarding == null) {
                break missingId;
            }

            id = R.id.text_onboarding_description;
            AppCompatTextView textOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
            if (textOnboardingDescription == null) {
                break missingId;
            }

            id = R.id.text_onboarding_title;
            AppCompatTextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (textOnboardingTitle == null) {
                break missingId;
            }

            // Reached only when image, description and title are all found.
            return new FragmentOnboarding4Binding((RelativeLayout) rootView, imageOnboarding,
                    textOnboardingDescription, textOnboardingTitle);
        }
        // Example: if only text_onboarding_title is absent, the first two lookups pass, id ends at
        // R.id.text_onboarding_title, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
