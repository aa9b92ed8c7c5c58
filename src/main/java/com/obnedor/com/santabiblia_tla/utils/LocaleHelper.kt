package com.obnedor.com.santabiblia_tla.utils

import android.content.Context

import java.util.Locale

object LocaleHelper {
    /**
     * Shows the context's resources (strings, layouts) in the given language code, such as "es".
     * Nothing changes without a context or a code.
     */
    fun setLocale(context: Context?, languageCode: String?) {
        if (context == null || languageCode == null) return
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(Locale(languageCode))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
