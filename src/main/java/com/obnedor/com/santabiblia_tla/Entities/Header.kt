package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.Entity

/**
 * A section title shown above verse verseid of a chapter.
 */
@Entity(tableName = "headers", primaryKeys = ["bookid", "chapterid", "verseid"])
class Header {
    var bookid: String = ""
    var chapterid: Int = 0
    var verseid: Int = 0
    var titulo: String? = null
}
