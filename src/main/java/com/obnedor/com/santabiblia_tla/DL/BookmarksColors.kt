/*
 * Stores a VerseColor record for each verse, holding its color, underline flag and note. Each
 * record is a Gson JSON string in SharedPreferences under consecutive keys FAVORITES0, FAVORITES1,
 * and so on. The constructor picks the file name and key prefix from the current database code and
 * loads once. Every lookup and edit calls loadBookmarks again, so the in-memory list matches
 * storage before use. Edits change the list, sort it and then rewrite every key starting from
 * index 0 through saveFavorites.
 */
package com.obnedor.com.santabiblia_tla.DL

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import java.io.IOException

class BookmarksColors(private val context: Context) {

    private val colorBookmark = ArrayList<VerseColor>()
    private var PREFS_NAME = "SANTA_BIBLIA_COLORS"
    private var FAVORITES = "VerseColor_Favorite"
    private var databaseName: String?

    init {
        val con = ConfigOptions(context)

        databaseName = con.currentDatabaseCode

        // For tla the base names are used as they are. Other codes are appended to both the file
        // name and the key prefix, which keeps each database's records apart.
        if (databaseName != "tla") {
            PREFS_NAME = "SANTA_BIBLIA_COLORS" + databaseName
            FAVORITES = "VerseColor_Favorite" + databaseName
        }

        loadBookmarks()

    }

    private fun saveFavorites() {
        val settings: SharedPreferences
        val editor: SharedPreferences.Editor

        settings = context.getSharedPreferences(PREFS_NAME,
            Context.MODE_PRIVATE)
        editor = settings.edit()

        // Clearing first drops keys past the new list size, which keeps the stored keys contiguous
        // from 0.
        editor.clear()

        val gson = Gson()

        var jsonVerse: String
        var i = 0
        while (i < colorBookmark.size) {
            jsonVerse = gson.toJson(colorBookmark[i])
            editor.putString("$FAVORITES$i", jsonVerse)
            i++
        }
        editor.apply()
    }

    fun addFavorite(verseColor: VerseColor) {
        loadBookmarks()
        // Duplicates are found through VerseColor equality, and sort uses its natural ordering.
        if (colorBookmark.contains(verseColor) == false) {
            colorBookmark.add(verseColor)
            colorBookmark.sort()
            saveFavorites()
        }
    }

    fun removeFavorite(verseId: Int) {
        loadBookmarks()

        // Only one record is removed, the last one with this id. Any other records with the same
        // id remain.
        var vc = colorBookmark.lastOrNull { it.verseID == verseId }
        if(vc!=null) {
            colorBookmark.remove(vc)
            colorBookmark.sort()
            saveFavorites()
        }

    }

    /**
     * Reads straight from storage without touching colorBookmark and returns a new sorted list of
     * ids.
     */
    val allBookmarksIds: List<Int> get() {
        val bm= ArrayList<Int>()
        val settings = context.getSharedPreferences(PREFS_NAME,
            Context.MODE_PRIVATE)
        var i = 0;
        var currentBookmark="${FAVORITES}0"
        while (settings.contains(currentBookmark)) {
            val jsonCV = settings.getString("$FAVORITES$i", null)
            val gson = Gson()
            val b = gson.fromJson(jsonCV, VerseColor::class.java)
            bm.add(b.verseID)
            currentBookmark="${FAVORITES}${++i}"
        }
        bm.sort()
        return bm

    }

    /**
     * Returns the backing list itself, so any later reload clears and refills the list the caller
     * holds.
     */
    val allBookmarks: ArrayList<VerseColor> get() {

        colorBookmark.clear()
        val settings = context.getSharedPreferences(PREFS_NAME,
            Context.MODE_PRIVATE)
        var i = 0;
        var currentBookmark="${FAVORITES}0"
        while (settings.contains(currentBookmark)) {
            val jsonCV = settings.getString("$FAVORITES$i", null)
            val gson = Gson()
            val b = gson.fromJson(jsonCV, VerseColor::class.java)
            colorBookmark.add(b)
            currentBookmark="${FAVORITES}${++i}"
        }
        colorBookmark.sort()
        return colorBookmark

    }

    fun getVerseUnderlined(id: Int): Boolean {
        loadBookmarks()
        // Only the first record with this id counts, and a null underlined flag reads as false.
        var element = colorBookmark.firstOrNull() { it.verseID == id }

        if (element != null)
            return element.underlined ?: false

        return false
    }

    fun getVerseColor(id: Int): Int? {
        loadBookmarks()
        var element = colorBookmark.firstOrNull() { it.verseID == id }


        if (element != null)
            return element.color

        return null
    }

    /**
     * Unlike allBookmarks, this does not sort. The lookups see records in stored order, which is
     * sorted when it was written by saveFavorites.
     */
    private fun loadBookmarks() {

        colorBookmark.clear()

        val verseId = "${FAVORITES}0"
        val settings = context.getSharedPreferences(PREFS_NAME,
            Context.MODE_PRIVATE)
        var i = 0;
        var currentBookmark=verseId
        val gson = Gson()
        while (settings.contains(currentBookmark)) {

            val jsonCV = settings.getString("$FAVORITES$i", null)

            val b = gson.fromJson(jsonCV, VerseColor::class.java)
            colorBookmark.add(b)
            currentBookmark="${FAVORITES}${++i}"
        }
    }

    fun getVerseFooter(verseid: Int): String? {
        loadBookmarks()
        var element = colorBookmark.firstOrNull() { it.verseID == verseid }

        if (element == null) return null

        return element.nota
    }

    /**
     * Does nothing unless an equal record is already stored. When one is, it deletes the last
     * record with that verse id and adds verseColor back through addFavorite, and each of those
     * steps reloads and saves.
     */
    fun EditVerseColor(verseColor: VerseColor) {

        loadBookmarks()

        if (colorBookmark.contains(verseColor)) {
            try {
                removeFavorite(verseColor.verseID)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                addFavorite(verseColor)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
