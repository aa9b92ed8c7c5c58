/*
 * A row from a Room query, mapping the number, contenido and Libro columns onto verse fields.
 */
package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.ColumnInfo

class SearchResult {
    @ColumnInfo(name = "number")
    var verse_id: Int = 0
    @ColumnInfo(name = "contenido")
    var verse_content: String? = null
    @ColumnInfo(name = "Libro")
    var verse_direction: String? = null

}
