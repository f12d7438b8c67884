/*
 * Shows a single onboarding page whose title, description and image come from the fragment
 * arguments. newInstance stores the three values in a Bundle, and onCreateView reads them back
 * each time the view is built, so the page shows the same content after the system recreates it.
 */
package com.almetix.file.vault.gdrive.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almetix.file.vault.databinding.FragmentOnboarding4Binding;

/**
 * One onboarding page: an image with a title and a description.
 */
public class OnboardingFragment4 extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";

    /**
     * The values go into the arguments Bundle rather than fields because the framework recreates
     * fragments through the empty constructor and restores only that Bundle.
     */
    public static OnboardingFragment4 newInstance(String title, String description, @DrawableRes int image) {
        OnboardingFragment4 fragment = new OnboardingFragment4();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        args.putInt(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentOnboarding4Binding binding = FragmentOnboarding4Binding.inflate(inflater, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so an instance
        // not made through newInstance fails here.
        Bundle args = requireArguments();
        binding.textOnboardingTitle.setText(args.getString(ARG_TITLE));
        binding.textOnboardingDescription.setText(args.getString(ARG_DESCRIPTION));
        binding.imageOnboarding.setImageResource(args.getInt(ARG_IMAGE));
        return binding.getRoot();
    }
}
