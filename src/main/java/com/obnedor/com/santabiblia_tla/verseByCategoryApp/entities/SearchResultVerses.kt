/*
 * A plain mutable holder for one verse search result: book, chapter, verse, number and text.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities

class SearchResultVerses {
     var book: String = ""
     var chapter : Int = 0
     var verse : Int = 0
     var number : Int = 0
     var contenido: String =  ""
}
