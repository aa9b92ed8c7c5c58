/*
 * Process-wide holder of the selected verse, chapter and book, backed by ConfigOptions. setContext
 * must run first, because the verse and chapter getters and every setter dereference configOptions
 * with !!. Each setter persists all three values through saveCurrent.
 */
package com.obnedor.com.santabiblia_tla.Entities

import android.content.Context
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions

object CurrentSelected {

    private var mVerse: Int? = null
    private var mChapter: Int? = null
    private var mBook: String? = null
    private var configOptions: ConfigOptions? = null

    var verse: Int?
        get() {
            // The stored value is read once and cached; later reads return the cache until a
            // setter changes it.
            if (mVerse == null) mVerse = configOptions!!.lastVerse
            return mVerse
        }
        set(verse) {
            mVerse = verse
            saveCurrent()
        }

    fun clearVerse() {
        // Goes through the setter, so the reset is persisted at once.
        verse = 1
    }

    var chapter: Int?
        get() {
            if (mChapter == null) mChapter = configOptions!!.lastChapter
            return mChapter
        }
        set(chapter) {
            mChapter = chapter
            saveCurrent()
        }

    fun clearChapter() {
        chapter = 1
    }

    // Falls back to the stored last book without caching it
    @JvmStatic
    var book: String?
        get() {
            return mBook ?: configOptions?.lastBook
        }
        set(book) {
            mBook = book
            saveCurrent()
        }

    fun saveCurrent() {
        // Reads through the getters, so any verse or chapter not yet set is filled from stored
        // values before all three are written back.
        configOptions!!.setCurrentVerse(verse, chapter, book, 0)
    }

    fun setContext(baseContext: Context?) {
        configOptions = if (baseContext != null) ConfigOptions(baseContext) else null
    }
}
