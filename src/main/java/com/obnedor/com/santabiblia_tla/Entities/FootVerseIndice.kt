package com.obnedor.com.santabiblia_tla.Entities

/**
 * Only number has a default; every other field stays null until assigned.
 */
class FootVerseIndice {

        var number: Int = 0
        var pos: Int? = null
        var indice: String? = null
        var book: String? = null
        var chapter: Int? = null
        var verse: Int? = null

}
