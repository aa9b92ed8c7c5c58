package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.Entity

/**
 * The footnote (HTML) of verse verseid of a chapter.
 */
@Entity(tableName = "footnotes", primaryKeys = ["bookid", "chapterid", "verseid"])
class FootVerse {
    var bookid: String = ""
    var chapterid: Int = 0
    var verseid: Int = 0
    var contenido: String? = null
}
