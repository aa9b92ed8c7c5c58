package com.obnedor.com.santabiblia_tla.utils

/**
 * Receives each step of the book → chapter → verse picker.
 */
interface BCVSelectionListener {
    fun onBookSelected(book: String)
    fun onChapterSelected(chapter: Int)
    fun onVerseSelected(verse: Int)
}
