/*
 * A dialog with three tabbed pages in BCV order, so an enum ordinal is also a page index. Each
 * page reports to the dialog as its BCVSelectionListener. A choice is written to CurrentSelected,
 * the later steps are cleared and the next page opens. The verse is passed on with the stored book
 * and chapter before the dialog closes.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.databinding.DialogBookchapterversePickerBinding
import com.obnedor.com.santabiblia_tla.utils.BCVSelectionListener
import com.obnedor.com.santabiblia_tla.utils.NotifySelectionCompleted

/**
 * The book → chapter → verse picker: one page each for BookSelectionFragment, ChapterList and
 * VerseList. Each choice is kept in CurrentSelected and moves to the next page; the verse ends the
 * selection, which goes to the NotifySelectionCompleted listener.
 */
class BCVDialog : DialogFragment(), BCVSelectionListener {

    /**
     * Declaration order is page order: CHAPTER.ordinal is 1, the second page, both in getItem and
     * when paging.
     */
    enum class BCV { BOOK, CHAPTER, VERSE }

    private var listener: NotifySelectionCompleted? = null
    private var start = BCV.BOOK
    /**
     * Set only while the view exists, and the callbacks use ?. so a late callback still records
     * the choice without paging.
     */
    private var binding: DialogBookchapterversePickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBookchapterversePickerBinding.inflate(inflater, container, false)
        this.binding = binding
        // Only the page on screen is resumed, so the chapter and verse pages reload for the
        // current choice each time they come into view.
        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The titles are in BCV order, and their count is the page count.
            private val titles = intArrayOf(R.string.TituloLibros, R.string.TituloCapitulos, R.string.tituloVersos)

            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment = when (BCV.values()[position]) {
                BCV.BOOK -> BookSelectionFragment.newInstance(this@BCVDialog)
                BCV.CHAPTER -> ChapterList.newInstance(this@BCVDialog)
                BCV.VERSE -> VerseList.newInstance(this@BCVDialog)
            }

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.currentItem = start.ordinal
        return binding.root
    }

    override fun onBookSelected(book: String) {
        // A new book voids the chapter and verse chosen under the old one, so both are cleared
        // before the chapter page opens.
        CurrentSelected.book = book
        CurrentSelected.clearChapter()
        CurrentSelected.clearVerse()
        binding?.pager?.currentItem = BCV.CHAPTER.ordinal
    }

    override fun onChapterSelected(chapter: Int) {
        CurrentSelected.chapter = chapter
        CurrentSelected.clearVerse()
        binding?.pager?.currentItem = BCV.VERSE.ordinal
    }

    override fun onVerseSelected(verse: Int) {
        CurrentSelected.verse = verse
        // Book and chapter are read from CurrentSelected, so a dialog opened at VERSE uses what
        // earlier choices stored there.
        listener?.onSelectionComplete(CurrentSelected.book, CurrentSelected.chapter, verse)
        dismiss()
    }

    override fun onDestroyView() {
        // Dropped before super so the dialog holds no destroyed views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(start: BCV, listener: NotifySelectionCompleted): BCVDialog {
            val dialog = BCVDialog()
            dialog.start = start
            dialog.listener = listener
            return dialog
        }
    }
}
