/*
 * Reads the Bible list shipped with the app through BibleListSource under Robolectric. It checks
 * one entry's language fields, the locale for the tla code, the language names in list order, and
 * null for an unknown database name.
 */
package com.obnedor.com.santabiblia_tla

import org.robolectric.RuntimeEnvironment
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BibleListSourceTest {
    private val source = BibleListSource(RuntimeEnvironment.getApplication())

    @Test
    fun readsTheShippedBibleList() {
        val english = source.getBiblebyDatabaseName("english.sqlite3")!!
        assertEquals("English", english.lang)
        assertEquals("en", english.langVisualCode)
        assertEquals("es", source.getLocaleCode("tla"))
        assertEquals(listOf("Español", "English", "Français", "Português"), source.getBibleLanguage())
        assertNull(source.getBiblebyDatabaseName("unknown.sqlite3"))
    }
}
