/*
 * Wires a ViewPager2 to OnboardingViewPagerAdapter4 and a TabLayout page indicator, and keeps the
 * button label in step with the page. isLastPage compares the current item with the adapter's
 * count and drives both the label and the button action.
 */
package com.almetix.file.vault.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.adapters.OnboardingViewPagerAdapter4;
import com.almetix.file.vault.ui.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Onboarding pages shown once after the first PIN and recovery e-mail are set. The button steps
 * through the pages and, on the last one, opens the dashboard.
 */
public class OnboardingExample4Activity extends AppCompatActivity {

    ViewPager2 viewPager;
    Button btnNext;
    OnboardingViewPagerAdapter4 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        setContentView(R.layout.activity_onboarding_example4);
        Utils.setFullScreenView(this);

        viewPager = findViewById(R.id.viewPager);
        btnNext = findViewById(R.id.btn_next_step);
        TabLayout pageIndicator = findViewById(R.id.pageIndicator);

        adapter = new OnboardingViewPagerAdapter4(this, this);
        viewPager.setAdapter(adapter);
        // The empty tab configurator leaves tabs unlabelled, so the TabLayout serves only as page
        // dots.
        new TabLayoutMediator(pageIndicator, viewPager, (tab, position) -> {
        }).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                btnNext.setText(isLastPage() ? R.string.txt_get_started : R.string.text_next);
            }
        });
        btnNext.setOnClickListener(v -> {
            // Finishing after starting the dashboard keeps Back from returning to onboarding.
            if (isLastPage()) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
    }

    /**
     * With three pages, only index 2 counts as the last.
     */
    private boolean isLastPage() {
        return viewPager.getCurrentItem() == adapter.getItemCount() - 1;
    }
}
