/*
 * Verse row mapped from the "number", "contenido" and "Libro" columns; it is not declared as a
 * Room entity itself.
 */
package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.ColumnInfo

import java.io.Serializable

class Favorites : Serializable, Comparable<Favorites> {

    @ColumnInfo(name = "number")
    var verse_id: Int = 0
    var code: String = ""
    @ColumnInfo(name = "contenido")
    var verse_content: String? = null
    @ColumnInfo(name = "Libro")
    var verse_direction: String? = null
    var dayNumber: Int? = 0

    /**
     * Has no column mapping; it only holds a selection flag.
     */
    var selected: Boolean = false

    /**
     * Orders by verse_id descending.
     */
    override fun compareTo(other: Favorites): Int {
        return other.verse_id.compareTo(this.verse_id)
    }

}
