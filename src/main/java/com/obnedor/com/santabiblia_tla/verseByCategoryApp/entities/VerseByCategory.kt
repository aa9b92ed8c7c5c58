/*
 * A Room entity for rows of the verse_by_category table, keyed by number, with a book, chapter,
 * verse range and theme.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "verse_by_category")
class VerseByCategory {
    var book: String? = null
    var chapter: Int? = null
    var verse_ini: Int? = null
    var verse_end: Int? = null
    @PrimaryKey
    var number = 0
    var theme: String? = null
}
