package com.obnedor.com.santabiblia_tla.verseByCategoryApp.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * What navigation's safe-args plugin generates for the arguments of
 * navigation_verse_detailed_list (the build has no Gradle plugin to generate it).
 */
data class VerseDetailedListArgs(val theme: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerseDetailedListArgs {
            bundle.classLoader = VerseDetailedListArgs::class.java.classLoader
            val theme = bundle.getString("theme")
                ?: throw IllegalArgumentException("Required argument \"theme\" is missing or null")
            return VerseDetailedListArgs(theme)
        }
    }
}
