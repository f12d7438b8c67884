/*
 * Supplies a ViewPager2 with three onboarding pages, each an OnboardingFragment4 built from a
 * title string, a description string and a drawable. The pager asks getItemCount for the page
 * count and createFragment for each position, and the passed context resolves the strings.
 */
package com.almetix.file.vault.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.almetix.file.vault.R
import com.almetix.file.vault.gdrive.fragments.OnboardingFragment4

class OnboardingViewPagerAdapter4(fragmentActivity: FragmentActivity, private val context: Context) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 get the first two pages; any other position, including 2, falls
        // through to the third page.
        return when (position) {
            0 -> OnboardingFragment4.newInstance(
                context.resources.getString(R.string.title_onboarding_1),
                context.resources.getString(R.string.description_onboarding_1),
                R.drawable.ic_image_1
            )

            1 -> OnboardingFragment4.newInstance(
                context.resources.getString(R.string.title_onboarding_2),
                context.resources.getString(R.string.description_onboarding_2),
                R.drawable.ic_image_2
            )

            else -> OnboardingFragment4.newInstance(
                context.resources.getString(R.string.title_onboarding_3),
                context.resources.getString(R.string.description_onboarding_3),
                R.drawable.ic_image_3
            )
        }
    }

    /**
     * Keep this in step with the branches in createFragment, because the pager only requests
     * positions 0 up to this count minus one.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
