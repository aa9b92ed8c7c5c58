/*
 * Keeps a list of DailyVerse records in SharedPreferences, one Gson JSON string per key made of a
 * prefix plus an index counting up from 0. The preferences file and key prefix get the current
 * database code appended unless that code is "tla". Nearly every public method first calls
 * loadBookmarks to rebuild the in-memory list from preferences and then queries or changes it.
 * Changes re-sort by dayNumber descending and rewrite every key through saveFavorites. Date
 * lookups compare the day only, as "dd/MM/yyyy" text, so the time of day never matters.
 */
package com.obnedor.com.santabiblia_tla.DL

import android.content.Context
import com.google.gson.Gson
import com.obnedor.com.santabiblia_tla.Entities.DailyVerse
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import java.text.SimpleDateFormat
import java.util.Date

class DailyVerseSource(private val context: Context) {
    /**
     * In-memory copy that each load clears and refills, so it only holds what was last read from
     * preferences.
     */
    private var dailyVerses: ArrayList<DailyVerse> = ArrayList<DailyVerse>()
    private var PREFS_NAME = "SANTA_BIBLIA_DAILY"
    private var FAVORITES = "Daily_Verses"
    private var databaseName: String

    init {
        val config = ConfigOptions(context)
        databaseName = config.currentDatabaseCode
        // With a code such as "abc", the file becomes "SANTA_BIBLIA_DAILYabc" and the keys
        // "Daily_Versesabc0", "Daily_Versesabc1" and so on.
        if (databaseName != "tla") {
            PREFS_NAME += databaseName
            FAVORITES += databaseName
        }
        loadBookmarks()
    }

    private fun saveFavorites() {
        val settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = settings.edit()
        // The whole file is cleared first because the list may have shrunk; a leftover key at the
        // old last index would otherwise be read back as an extra entry.
        editor.clear()
        // now save the array
        val gson = Gson()
        for (i in dailyVerses.indices) {
            val json = gson.toJson(dailyVerses[i])
            // Keys must stay contiguous from 0, because every reader stops at the first missing
            // index.
            editor.putString(FAVORITES + i, json)
        }
        editor.apply()
    }

    fun addFavorite(dailyVerse: DailyVerse) {
        loadBookmarks()
        // contains uses DailyVerse.equals, which compares verseID only, so a record for an already
        // stored verse is ignored even if its date differs.
        if (!dailyVerses.contains(dailyVerse)) {
            dailyVerses.add(dailyVerse)
            if (dailyVerses.size > 1)
                dailyVerses.sortByDescending { it.dayNumber }
            saveFavorites()
        }
    }

    fun removeFavorite(daynumber: Int) {
        loadBookmarks()
        var toRemove: DailyVerse? = null
        // The loop does not break, so if several entries share the dayNumber, the last one in list
        // order is removed.
        for (fav in dailyVerses) if (fav.dayNumber == daynumber) {
            toRemove = fav
        }
        if (toRemove != null) {
            dailyVerses.remove(toRemove)
            if (dailyVerses.size > 1)
                dailyVerses.sortByDescending { it.dayNumber }
            saveFavorites()
        }
    }

    /**
     * Parses each stored record as VerseColor and collects its verseID, returned in ascending
     * order; the in-memory list is not touched.
     */
    val allBookmarksIds: List<Int>
        get() {
            val output = ArrayList<Int>()
            val settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            var i = 0
            while (settings.contains(FAVORITES + i)) {
                val json = settings.getString(FAVORITES + i, null)
                val gson = Gson()
                val favoritos = gson.fromJson(json, VerseColor::class.java)
                output.add(favoritos.verseID)
                i++
            }
            output.sort()
            return output
        }

    /**
     * Returns the internal list itself, not a copy; any later load clears and refills that same
     * list under the caller.
     */
    val allBookmarks: ArrayList<DailyVerse>
        get() {
            this.dailyVerses.clear()
            val settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            var i = 0
            while (settings.contains(FAVORITES + i)) {
                val json = settings.getString(FAVORITES + i, null)
                val gson = Gson()
                val daily = gson.fromJson(json, DailyVerse::class.java)
                dailyVerses.add(daily)
                i++
            }
            if (dailyVerses.size > 1)
                dailyVerses.sortByDescending { it.dayNumber }
            return dailyVerses
        }

    /**
     * Example: entries dated 05/03 at 10:00 and a query for 05/03 at 23:00 both format to the same
     * day string, so the result is true.
     */
    fun Exists(date: Date): Boolean {
        var result = false
        loadBookmarks()
        val format = SimpleDateFormat("dd/MM/yyyy")
        for (dV in dailyVerses) {
            if (format.format(dV.verseDate).equals(format.format(date))) {
                result = format.format(dV.verseDate).equals(format.format(date))
                break
            }
        }
        return result
    }

    /**
     * Falls back to verse ID 1 when no stored day matches; getVeseId does the same lookup but
     * returns null instead.
     */
    fun getVerseByDate(date: Date): Int {
        loadBookmarks()
        val format = SimpleDateFormat("dd/MM/yyyy")
        return dailyVerses.find { format.format(it.verseDate).equals(format.format(date)) }?.verseID
                ?: 1
    }

    /**
     * Returns the first entry with that verseID in stored order, or null when there is none;
     * getDayNumber works the same way.
     */
    fun getDayName(verseId: Int): String? {
        loadBookmarks()
        return dailyVerses.find { it.verseID.equals(verseId) }?.dayName
    }

    fun getDayNumber(verseId: Int): Int? {
        loadBookmarks()
        return dailyVerses.find { it.verseID.equals(verseId) }?.dayNumber
    }

    private fun loadBookmarks() {
        dailyVerses.clear()
        val settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var i = 0
        // Reads index 0, 1, 2 and so on until the first missing key; order is as stored, which is
        // dayNumber descending after any save made here.
        while (settings.contains(FAVORITES + i)) {
            val json = settings.getString(FAVORITES + i, null)
            val gson = Gson()
            val daily = gson.fromJson(json, DailyVerse::class.java)
            dailyVerses.add(daily)
            i++
        }
    }

    fun getVeseId(date: Date): Int? {
        loadBookmarks()
        val format = SimpleDateFormat("dd/MM/yyyy")
        return dailyVerses.find { format.format(it.verseDate).equals(format.format(date)) }?.verseID
    }

}
