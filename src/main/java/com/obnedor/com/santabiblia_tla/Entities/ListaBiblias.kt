/*
 * Mutable holder for one Bible edition's language, country, title, description, database file
 * names, server URL and chapter/verse reading strings, all defaulting to zero or empty.
 */
package com.obnedor.com.santabiblia_tla.Entities

class ListaBiblias {
    var new_testament_number:Int = 0
    var lang: String = ""
    var langCode: String = ""
    var country: String = ""
    var title: String = ""
    var code: String = ""
    var description: String = ""
    var database_zip_name: String = ""
    var database_name: String = ""
    var server_url: String = ""
    var read_chapter: String = ""
    var read_verse: String = ""
    var read_verse_plural: String = ""
    var read_separator: String = ""
    var langVisualCode: String = ""
}
