/*
 * Room entity for the books table, keyed by osis.
 */
package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "books")
class Book : Serializable, Comparable<Book> {

    @PrimaryKey
    var osis: String = ""
    var human: String = ""
    var chapters: Int = 0
    var version: String = ""
    var number: Int? = null

    /**
     * Sorts by number descending, and throws if either number is null.
     */
    override fun compareTo(other: Book): Int {
        return other.number!!.compareTo(this.number!!)
    }

}
