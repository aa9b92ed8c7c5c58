/*
 * Daily verse record. Equality and hash use verseID only, so two records for the same verse on
 * different dates count as equal.
 */
package com.obnedor.com.santabiblia_tla.Entities

import java.io.Serializable
import java.util.Date

class DailyVerse(
    var verseID: Int,
    var dayNumber: Int,
    var dayName: String,
    var verseDate: Date
) : Serializable, Comparable<DailyVerse> {

    override fun equals(other: Any?): Boolean {
        return if (other is DailyVerse) this.verseID.equals(other.verseID) else false
    }

    /**
     * Orders by verseID descending.
     */
    override fun compareTo(other: DailyVerse): Int {
        return other.verseID.compareTo(this.verseID)
    }

    override fun hashCode(): Int {
        return verseID * 31
    }

}
