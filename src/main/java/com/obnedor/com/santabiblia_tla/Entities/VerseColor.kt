/*
 * Serializable mark on one verse (color, note, underline) whose equality, hash and ordering use
 * verseID alone.
 */
package com.obnedor.com.santabiblia_tla.Entities

import java.io.Serializable

class VerseColor(verseID: Int, color: Int, nota: String, underlined: Boolean) : Serializable, Comparable<VerseColor> {
    var verseID: Int = 0
    var color: Int? = null
    var nota: String = ""
    var underlined: Boolean = false

    init {
        this.verseID = verseID
        this.color = color
        this.nota = nota
        this.underlined = underlined
    }

    override fun equals(other: Any?): Boolean {
        // Marks differing only in color, note or underline are equal.
        return other != null && other is VerseColor && verseID == other.verseID
    }

    // Sorts in descending order of verseID
    override fun compareTo(other: VerseColor): Int {
        return other.verseID.compareTo(verseID)
    }

    override fun hashCode(): Int {
        // Consistent with equals; verseID 5 hashes to 155.
        return verseID * 31
    }
}
