/*
 * Shows the books in a two-column auto-fitting grid whose adapter sends taps to a
 * BCVSelectionListener. The listener can only be set through newInstance. onCreate passes it to
 * the adapter with a non-null assertion, so an instance made any other way throws there. The book
 * list comes from a fragment-scoped BookViewModel and is pushed into the adapter each time it
 * changes.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.Adapter.BookSelectionRecyclerViewAdapter
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.BookViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.BCVSelectionListener
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import java.util.Observable
import java.util.Observer

class BookSelectionFragment : Fragment(), Observer {
    private var BCVListener: BCVSelectionListener? = null
    private var adapter: BookSelectionRecyclerViewAdapter? = null

    @Deprecated("Deprecated in Java")
    override fun update(o: Observable?, arg: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * Returns this so that newInstance can build and configure the fragment in one expression.
     */
    private fun setListener(listener: BCVSelectionListener): BookSelectionFragment {
        BCVListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made here so that it already exists when onCreateView attaches it to the
        // RecyclerView.
        adapter = BookSelectionRecyclerViewAdapter(requireContext(), BCVListener!!)
        // The activity's ShareViewModel, which the reader observes.
        val shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
        // If the shared text-to-speech engine is still speaking, the reading status is set to
        // false. ConstantBase.mTTS must be non-null by this point.
        if (ConstantBase.mTTS!!.isSpeaking) shareViewModel.setStatusRead(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_book_selection, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.Booklist)
        val manager: AutoFitGridLayoutManager = AutoFitGridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(false)
        // This model is scoped to this fragment, not to the activity as ShareViewModel is.
        val model = ViewModelProvider(this).get(BookViewModel::class.java)
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Each emission replaces the adapter's book list.
        model.getAllBooks().observe(viewLifecycleOwner) { books -> adapter!!.setBooks(books) }
        return view
    }

    companion object {
        fun newInstance(listener: BCVSelectionListener): BookSelectionFragment {
            return BookSelectionFragment().setListener(listener)
        }
    }
}
