package com.obnedor.com.santabiblia_tla.Entities

import java.io.Serializable

class Favorites : Serializable, Comparable<Favorites> {

    var verse_id: Int = 0
    var code: String = ""
    var verse_content: String? = null
    var verse_direction: String? = null
    var dayNumber: Int? = 0

    var Selected: Boolean = false

    /**
     * Sorting gives the highest verse_id first.
     */
    override fun compareTo(other: Favorites): Int {
        return other.verse_id.compareTo(this.verse_id)
    }

}
