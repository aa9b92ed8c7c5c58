/*
 * Room entity for the footnote_markers table, keyed by number; every other column may be null.
 */
package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "footnote_markers")
class FootVerseIndice {

        @PrimaryKey
        var number: Int = 0
        var pos: Int? = null
        var indice: String? = null
        var book: String? = null
        var chapter: Int? = null
        var verse: Int? = null

}
