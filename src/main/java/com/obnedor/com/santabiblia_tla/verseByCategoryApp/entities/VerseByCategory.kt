package com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities

/**
 * Every field except number stays null until it is assigned.
 */
class VerseByCategory {
    var book: String? = null
    var chapter: Int? = null
    var verse_ini: Int? = null
    var verse_end: Int? = null
    var number = 0
    var theme: String? = null
}
