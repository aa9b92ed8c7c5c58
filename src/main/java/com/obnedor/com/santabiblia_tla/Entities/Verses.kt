/*
 * Room entity for the verses table, keyed by number; verseMod is ignored by Room, so it is held
 * only in memory.
 */
package com.obnedor.com.santabiblia_tla.Entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "verses")
class Verses : Serializable {
    @PrimaryKey
    var number: Int = 0
    var book: String? = null
    var chapter: Int? = 0
    var verse: Int? = 0
    var contenido: String? = null
    @Ignore
    var verseMod: String? = null

}
