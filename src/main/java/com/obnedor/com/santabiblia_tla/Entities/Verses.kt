package com.obnedor.com.santabiblia_tla.Entities

import java.io.Serializable

class Verses : Serializable {
    var number: Int = 0
    var book: String? = null
    /**
     * chapter and verse are nullable but start at 0, not null.
     */
    var chapter: Int? = 0
    var verse: Int? = 0
    var contenido: String? = null
    var VerseMod: String? = null

}
