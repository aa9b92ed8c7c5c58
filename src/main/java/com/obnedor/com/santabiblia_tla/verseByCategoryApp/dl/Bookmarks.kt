/*
 * Persists a list of Favorites in SharedPreferences, one Gson JSON string per key, with keys made
 * by appending an index 0, 1, 2 and so on to a fixed prefix. The in-memory list is reloaded from
 * storage before each add or remove, changed, sorted, and then written back whole. Reading stops
 * at the first missing index, so the keys must stay contiguous, and rewriting from zero after
 * clearing keeps them that way.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.dl

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.obnedor.com.santabiblia_tla.Entities.Favorites

class Bookmarks(private val context: Context) {

    private var colorBookmark: ArrayList<Favorites> = arrayListOf()

    companion object {
        private const val PREFS_NAME = "SantaBibliaVerseCategory"
        private const val FAVORITES = "Verse_Favorite"
    }

    init {
        loadBookmarks()
    }

    private fun saveFavorites() {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        // Wiping every key first keeps a shorter list from leaving stale entries behind; shrinking
        // from 3 to 2 favorites would otherwise keep index 2 on disk, and it would be read back.
        editor.clear()
        val json = Gson()
        for (x in colorBookmark.indices){
            val favorite = json.toJson(colorBookmark[x])
            editor.putString("$FAVORITES$x", favorite)
        }
        editor.apply()
    }

    fun addFavorite(favorites: Favorites) {
        loadBookmarks()
        // Duplicates are judged by the equals of Favorites, not by the fields removeFavorite
        // matches on.
        if (!colorBookmark.contains(favorites)) {
            colorBookmark.add(favorites)
            // sort() needs Favorites to be Comparable, so the stored order follows its compareTo.
            colorBookmark.sort()
            saveFavorites()
        }
    }


    fun removeFavorite(favorites: Favorites) {
        loadBookmarks()
        // Removal matches on verse_direction and verse_id only, so a copy with other fields
        // changed still removes the stored entry.
        val remove =colorBookmark.find { it.verse_direction==favorites.verse_direction &&it.verse_id==favorites.verse_id }
        if (remove != null) {
            colorBookmark.remove(remove)
            colorBookmark.sort() // Sort again
            saveFavorites()
        }
    }

    /**
     * The returned list is the internal field itself, so later add or remove calls clear and
     * refill the same list a caller holds.
     */
    fun getAllBookmarks(): ArrayList<Favorites> {
        colorBookmark.clear()
        var x = 0
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The loop ends at the first absent index, so an empty store gives an empty list.
        while (prefs.contains("$FAVORITES$x")) {
            val json1 = prefs.getString("$FAVORITES$x", null)
            val gson = Gson()
            val favorites = gson.fromJson(json1,Favorites::class.java)
            colorBookmark.add(favorites)
            x++
        }

        colorBookmark.sort()
        return colorBookmark

    }

    private fun loadBookmarks() {
        colorBookmark.clear()
        var x = 0
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val gson = Gson()

        while (prefs.contains("$FAVORITES$x")) {
            val json1 = prefs.getString("$FAVORITES$x", null)
            val favorites = gson.fromJson(json1,Favorites::class.java)
            colorBookmark.add(favorites)
            x++
        }
    }

}
