package com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A topic of verses; image is the name of its drawable.
 */
@Entity(tableName = "categories")
class Category {
    @PrimaryKey
    var theme: String = ""
    var image: String = ""
}
