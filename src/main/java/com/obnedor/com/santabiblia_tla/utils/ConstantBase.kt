/*
 * Holds process-wide mutable state that screens share: loaded book and category lists, two
 * optional text-to-speech engines, a verse position, a continuous-reading flag and a page count.
 * Values last only as long as the process.
 */
package com.obnedor.com.santabiblia_tla.utils

import android.speech.tts.TextToSpeech
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory

object ConstantBase {

    var bookList: List<Book> = ArrayList()

    var categoryList: List<Category> = ArrayList()

    @JvmField
    var verseByCategory: List<VerseByCategory> = ArrayList()

    @JvmField
    var mTTS: TextToSpeech? = null
    @JvmField
    var CategorymTTS : TextToSpeech? = null
    @JvmField
    var VersePosition : Int? = null
    var isContinousReading = false

    var NUM_PAGES = 0

}
