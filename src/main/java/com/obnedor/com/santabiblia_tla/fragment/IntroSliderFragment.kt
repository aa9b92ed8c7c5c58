/*
 * newInstance stores the page index in the arguments, and onCreateView uses it to pick the
 * background drawable, so the index is kept with the arguments when the fragment is recreated.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.databinding.FragmentIntroSliderBinding

/**
 * One slide of the introduction: its picture fills the page.
 */
class IntroSliderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIntroSliderBinding.inflate(inflater, container, false)
        // Indexes 0 to 4 match the five slides and any other index throws. A fragment made without
        // newInstance also throws here, since it has no arguments.
        binding.root.setBackgroundResource(slides[requireArguments().getInt(ARG_POSITION)])
        return binding.root
    }

    companion object {
        private const val ARG_POSITION = "position"
        private val slides = intArrayOf(R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4, R.drawable.slide_5)

        fun newInstance(position: Int): Fragment {
            val fragment = IntroSliderFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_POSITION, position) }
            return fragment
        }
    }
}
