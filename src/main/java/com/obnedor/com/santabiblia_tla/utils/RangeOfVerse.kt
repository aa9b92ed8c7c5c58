/*
 * Marks gaps in a verse sequence by giving the verse before each gap a verseMod range label. It
 * edits the elements of the passed list in place.
 */
package com.obnedor.com.santabiblia_tla.utils

import com.obnedor.com.santabiblia_tla.Entities.Verses

class RangeOfVerse {

    fun createRangeOfVerse(verses: List<Verses>) : MutableList<Verses> {
        var i = 0
        val len = verses.size

        while (i < len) {
            val j = i - 1

            if (j >= 0) {
                val currentVerseNumber = verses[i].verse
                val previousVerseNumber = verses[j].verse


                try {

                    // A null current verse throws here; the catch prints it and the loop moves on
                    // to the next pair.
                    val calculatedVerseNumber: Int = currentVerseNumber!! - 1
                    if (previousVerseNumber == null || previousVerseNumber != calculatedVerseNumber) {

                        // Example first verse: 1, second: 3  - Creates a verseMod 1-2
                        val mVerses = previousVerseNumber.toString() + "-" + (currentVerseNumber - 1)
                        verses[j].verseMod = mVerses

                    }
                }
                catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            i++
        }
        // Returns the same list object, not a copy.
        return verses as MutableList<Verses>
    }

}
