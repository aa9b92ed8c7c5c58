/*
 * Shows the chapter numbers of the book held in CurrentSelected in a three-column grid. A tap
 * comes back from ChapterListAdapter through numberSelected and goes on to the
 * BCVSelectionListener's onChapterSelected. Setup is split across the lifecycle: onAttach builds
 * the adapter, onCreateView finds the RecyclerView, and onResume connects the two and loads the
 * data.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.ChapterListAdapter
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.BCVSelectionListener
import com.obnedor.com.santabiblia_tla.utils.NumberSelectionListener

class ChapterList : Fragment(), NumberSelectionListener {
    /**
     * Set only through newInstance. numberSelected throws if the fragment was made any other way.
     */
    private var BCVListener: BCVSelectionListener? = null
    private var adapter: ChapterListAdapter? = null
    /**
     * Filled in onCreateView and used with non-null assertions in onResume, which always runs
     * after onCreateView.
     */
    var recyclerView: RecyclerView? = null

    private fun setListener(listener: BCVSelectionListener): ChapterList {
        BCVListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_chapterverse_selection, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.chRecyclerView)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter gets this fragment as its NumberSelectionListener, so a tap on a chapter
        // lands in numberSelected.
        adapter = ChapterListAdapter(requireContext(), this)
    }

    override fun numberSelected(number: Int) {
        // Passes the tapped number on unchanged.
        BCVListener!!.onChapterSelected(number)
    }

    /**
     * Wiring runs in onResume so chapters reload for whatever book CurrentSelected holds each time
     * the fragment resumes. CurrentSelected.book must be non-null by then.
     */
    override fun onResume() {
        super.onResume()
        val manager: AutoFitGridLayoutManager = AutoFitGridLayoutManager(context, 3)
        val currentBook: String? = CurrentSelected.book
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = manager
        recyclerView!!.setHasFixedSize(false)
        val model = ViewModelProvider(this).get(VerseViewModel::class.java)
        // The fragment itself is the observer's owner, so the observer lasts until the fragment is
        // destroyed. Every resume calls observe again. An emission of null would throw at list!!.
        model.getAllChapterFromBook(currentBook!!).observe(this, Observer { list -> adapter!!.setChapter(list!!) })
    }

    companion object {
        fun newInstance(listener: BCVSelectionListener): ChapterList {
            return ChapterList().setListener(listener)
        }
    }
}
