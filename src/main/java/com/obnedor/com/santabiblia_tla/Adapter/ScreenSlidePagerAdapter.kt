/*
 * Feeds a ViewPager2 from a fixed list of fragments built by the caller. For each page it returns
 * the stored instance rather than creating a new one. The other methods take the fragment at a
 * page index, cast it to VerseFragment and forward the call. Any index they use must therefore
 * point at a VerseFragment, or the cast throws.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.fragment.VerseFragment

import java.util.ArrayList

class ScreenSlidePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragmentsList: ArrayList<Fragment>) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {

        return fragmentsList[position]
    }

    override fun getItemCount(): Int = fragmentsList.size

    /**
     * A negative index returns null without reading the list. The same guard makes readerPosition
     * and scrollToVerse do nothing.
     */
    fun verseContent(index: Int, verseNumber: Int): Verses? {
        if (index >= 0) {
            val bibleFragment = fragmentsList[index] as VerseFragment

            return bibleFragment.getBibleVerse(verseNumber)

        }

        return null
    }

    fun verseHeader(index: Int, bookId: String, chapterNumber: Int, verseNumber: Int): String? {
        if (index >= 0) {
            val bibleFragment = fragmentsList[index] as VerseFragment
            return bibleFragment.getVerseHeader(
                bookId,
                chapterNumber,
                verseNumber
            )
        }

        return null
    }

    /**
     * The index is used without a guard, so it must lie within 0 until getItemCount().
     */
    fun chapterVerseCount(index: Int): Int {
        val bibleFragment = fragmentsList[index] as VerseFragment

        return bibleFragment.getBibleVerseCount()
    }

    fun readerPosition(index: Int, position: Int) {
        if (index >= 0) {
            val bibleFragment = fragmentsList[index] as VerseFragment
            bibleFragment.setPosicionLectura(position)
        }
    }

    fun scrollToVerse(index: Int, position: Int) {
        if (index >= 0) {
            val bibleFragment = fragmentsList[index] as VerseFragment
            bibleFragment.scrollToVerse(position)
        }
    }
}
