/*
 * Supplies a fixed five pages to a ViewPager2, each an IntroSliderFragment built from its page
 * position, 0 through 4.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obnedor.com.santabiblia_tla.fragment.IntroSliderFragment

class IntroPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle)
{

    /**
     * The positions passed to createFragment run from 0 up to one less than this.
     */
    private val numberOfPage = 5

    override fun createFragment(position: Int): Fragment {

        val fragment: Fragment = IntroSliderFragment
            .newInstance(position)

        return fragment
    }

    override fun getItemCount(): Int
    {
        return numberOfPage
    }
}
