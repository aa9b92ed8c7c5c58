/*
 * Shows the verse numbers of the book and chapter held in CurrentSelected as a RecyclerView grid.
 * newInstance attaches a BCVSelectionListener. The adapter reports a tapped number through
 * numberSelected, and that number goes on to the listener's onVerseSelected. The host context must
 * implement OnFragmentInteractionListener, or onAttach throws. When the fragment is destroyed, it
 * sets touchVerse to true on the activity-scoped ShareViewModel.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.VerseListAdapter
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.BCVSelectionListener
import com.obnedor.com.santabiblia_tla.utils.NumberSelectionListener

/**
 * A simple [Fragment] subclass.
 * Use the [VerseList.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class VerseList() : Fragment(), NumberSelectionListener {

    private var mListener: OnFragmentInteractionListener? = null
    private var shareViewModel: ShareViewModel? = null
    private var adapter: VerseListAdapter? = null

    /**
     * Set only through newInstance. numberSelected fails if the fragment was created any other
     * way.
     */
    private var BCVListener: BCVSelectionListener? = null

    var recyclerView: RecyclerView? = null

    /**
     * Returns this so newInstance can build and configure the fragment in one expression.
     */
    private fun setListener (listener: BCVSelectionListener): VerseList {
        BCVListener = listener
        return this
    }

    companion object {
        fun newInstance (listener: BCVSelectionListener) = VerseList().setListener(listener)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chapterverse_selection, container, false)

        // Kept for onResume, which attaches the adapter and layout manager.
        recyclerView = view.findViewById(R.id.chRecyclerView) as RecyclerView
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment passes itself as the NumberSelectionListener, so taps on verse numbers
        // reach numberSelected.
        adapter = VerseListAdapter(
            requireContext(),this)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun numberSelected(number: Int) {
        BCVListener!!.onVerseSelected(number)
    }

    /**
     * The grid is rebuilt on every resume and reads CurrentSelected at that moment, so a changed
     * book or chapter is shown. Both values must be non-null.
     */
    override fun onResume() {
        super.onResume()
        val layoutManager =  AutoFitGridLayoutManager(context, 3)
        val book = CurrentSelected.book
        val chapter = CurrentSelected.chapter
        //Defines adapter
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setHasFixedSize(false)
        val verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)
        // Each emission replaces the adapter's whole list of verse numbers. The fragment itself is
        // the lifecycle owner of the observer.
        verseViewModel.getAllVerseFromChapterBook(book!!,chapter!!).observe(this,
            Observer<List<Int>> { list: List<Int> ->
                // Update the cached copy of the verse numbers in the adapter.
                adapter!!.setChapter(list)
            })
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the shared ShareViewModel is updated while this fragment
        // is being torn down.
        shareViewModel!!.setTouchVerse(true)
        super.onDestroy()
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
