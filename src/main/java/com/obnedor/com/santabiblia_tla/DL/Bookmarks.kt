/*
 * Keeps a sorted list of bookmarked verse ids in SharedPreferences. Each database code read from
 * ConfigOptions at construction gets its own file. Ids are stored under the keys bookmark0,
 * bookmark1, and so on. Adding or removing an id reloads from storage, changes the in-memory list,
 * re-sorts it and rewrites the whole file.
 */
package com.obnedor.com.santabiblia_tla.DL

import android.content.Context
import android.content.SharedPreferences

class Bookmarks(private val context: Context) {
    private val bookmarks = ArrayList<Int>()
    private var databaseName: String?

    init {
        val con = ConfigOptions(context)
        databaseName = con.currentDatabaseCode

    }

    @Throws(Exception::class)
    private fun loadBookmarks() {
        bookmarks.clear()

        val preferences = sharedPreferences()

        var i = 0
        var bookmarkId = "bookmark$i"

        // Reading stops at the first missing index, so any id stored after a gap is never read.
        while (preferences.contains(bookmarkId)) {

            val bId = preferences.getInt(bookmarkId, 0)

            // A stored 0 is dropped, so 0 cannot be kept as a verse id.
            if (bId != 0) {
                bookmarks.add(bId)
            }

            bookmarkId = "bookmark" + (++i)

        }

        bookmarks.sort()
    }

    @get:Throws(Exception::class)
    val allBookmarks: List<Int> get() {
        bookmarks.clear()

        val preferences = sharedPreferences()

        var i = 0
        var bookmarkId = "bookmark$i"

        while (preferences.contains(bookmarkId)) {

            val bId = preferences.getInt(bookmarkId, 0)

            if (bId != 0) {
                bookmarks.add(bId)
            }

            bookmarkId = "bookmark" + (++i)

        }
        bookmarks.sort()
        return bookmarks
    }

    @Throws(Exception::class)
    private fun saveBookmarks() {

        val preferences = sharedPreferences()
        val editor = preferences.edit()

        // Clearing first removes keys past the new size. For example, after removing one of three
        // ids, bookmark2 would otherwise stay and be read back.
        editor.clear()


        var i = 0
        while (i < bookmarks.size) {
            editor.putInt("bookmark$i", bookmarks[i])
            i++
        }
        editor.apply()
    }

    private fun sharedPreferences(): SharedPreferences {
        // The tla database uses the plain name "Bookmarks". Any other code is appended, so code
        // "x" gives "Bookmarksx".
        if (databaseName == "tla")
            return context.getSharedPreferences("Bookmarks", Context.MODE_PRIVATE)!!

        return context.getSharedPreferences("Bookmarks" + databaseName, Context.MODE_PRIVATE)!!
    }

    @Throws(Exception::class)
    fun removeBookMarks(verseId: Int) {


        //Check if this verse is already in the bookmarks.

        loadBookmarks()

        if (bookmarks.contains(verseId)) {
            bookmarks.remove(verseId)
            bookmarks.sort()
            saveBookmarks()
        }
    }

    @Throws(Exception::class)
    fun addBookMarks(verseId: Int) {
        loadBookmarks()

        if (bookmarks.contains(verseId) == false) {
            bookmarks.add(verseId)
            bookmarks.sort()
            saveBookmarks()
        }
    }
}
