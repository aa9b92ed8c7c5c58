package com.obnedor.com.santabiblia_tla.verseByCategoryApp.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import com.obnedor.com.santabiblia_tla.R

/**
 * What navigation's safe-args plugin generates for the actions leaving navigation_home (the build
 * has no Gradle plugin to generate it).
 */
class HomeFragmentDirections private constructor() {
    private data class ActionNavigationHomeToNavigationVerseDetailedList(val theme: String) : NavDirections {
        override fun getActionId() = R.id.action_navigation_home_to_navigation_verse_detailed_list

        override fun getArguments() = Bundle().apply { putString("theme", theme) }
    }

    companion object {
        fun actionNavigationHomeToNavigationVerseDetailedList(theme: String): NavDirections =
            ActionNavigationHomeToNavigationVerseDetailedList(theme)
    }
}
