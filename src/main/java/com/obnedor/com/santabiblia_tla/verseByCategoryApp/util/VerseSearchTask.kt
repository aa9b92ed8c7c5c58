/*
 * Looks up the verse text for each VerseByCategory reference and turns it into one Favorites entry
 * for a VerseDetailAdapter. The init block copies the constructor arguments into fields.
 * doInBackground runs one parameterized query per reference through VerseViewModel.getVerse, folds
 * the rows with TransformVerse and appends the result to the public Favorites list. onPostExecute
 * passes a non-null result to the adapter's setFavorites.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.util

import androidx.sqlite.db.SimpleSQLiteQuery
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.CoroutinesSearchAsyncTask
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.adapter.VerseDetailAdapter
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.SearchResultVerses
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory

class VerseSearchTask(
    _verseViewModel: VerseViewModel,
    _favoriteAdapter: VerseDetailAdapter?,
    _favCodeList: List<VerseByCategory>?
) : CoroutinesSearchAsyncTask<Void?, Void?, List<Favorites>?>() {
    private var verseViewModel: VerseViewModel? = null
    private var favoriteAdapter: VerseDetailAdapter? = null
    /**
     * Entries are only appended, never cleared, inside this class.
     */
    var Favorites: MutableList<Favorites> = ArrayList()
    private var verseList: List<VerseByCategory>? =
        null

    override fun doInBackground(vararg params: Void?): List<Favorites>? {
        if(verseList!=null) {
            for (item in verseList!!) {
                // A fresh list for each reference keeps every Favorites entry built only from its
                // own reference's rows.
                val verses: MutableList<SearchResultVerses> = ArrayList<SearchResultVerses>()
                // Placeholders are bound in order as book, chapter, verse_ini, verse_end; BETWEEN
                // is inclusive, so verse_ini 3 and verse_end 5 return verses 3, 4 and 5.
                var verseToSearch = "select verses.number, verses.contenido, " +
                        "books.human as book, verses.chapter, " +
                        "verses.verse\n" +
                        "from verses  inner join books  on verses.book=books.osis" +
                        " where verses.book=? and verses.chapter=? and verses.verse between ? and ?"

                val query = SimpleSQLiteQuery(
                    verseToSearch,
                    arrayOf<Any?>(item.book, item.chapter, item.verse_ini, item.verse_end)
                )
                val verse = verseViewModel!!.getVerse(query)
                verses.addAll(verse)
                var fav = TransformVerse(verses)
                // A reference that matches no rows yields null and is skipped, so the output can
                // be shorter than verseList.
                if (fav != null) {
                    Favorites.add(fav!!)
                }
            }
        }
        return Favorites
    }

    /**
     * Generates the conversion from DB to entity to pass to the adapter of the recyclerview
     */
    private fun TransformVerse(result: List<SearchResultVerses>): Favorites? {
        // With several rows, content is joined in row order with a trailing space after each, and
        // verse_id ends as the last row's number; rows for verses 16 and 17 of chapter 3 give a
        // direction of "<book> 3:16-17".
        if (result.size > 1) {
            var fav: Favorites = Favorites()
            var sb = StringBuilder()
            var maxVerse = result.maxOf { u -> u.verse }
            var minVerse = result.minOf { u -> u.verse }
            for (verse in result) {
                sb.append("").append(verse.contenido).append(" ")
                fav.verse_content = sb.toString()
                if (maxVerse == minVerse) {
                    fav.verse_direction =
                        verse.book + " " + verse.chapter + ":" + minVerse
                    fav.verse_id = verse.number
                } else {
                    fav.verse_direction =
                        verse.book + " " + verse.chapter + ":" + minVerse + "-" + maxVerse
                    fav.verse_id = verse.number
                }
            }
            return fav
        } else if (result.isEmpty() == false) {
            var fav = Favorites()
            fav.verse_direction =
                result.first().book + " " + result.first().chapter + ":" + result.first().verse
            fav.verse_content = result.first().contenido
            fav.verse_id = result.first().number

            return fav
        } else {
            return null
        }
    }

    /**
     * Runs after the property initializers above it, so these assignments replace their null
     * defaults.
     */
    init {
        verseList = _favCodeList
        verseViewModel = _verseViewModel
        favoriteAdapter = _favoriteAdapter
    }

    override fun onPostExecute(results: List<Favorites>?) {
        if (results!=null) {
            favoriteAdapter!!.setFavorites(results)
        }
        super.onPostExecute(results)
    }


}
