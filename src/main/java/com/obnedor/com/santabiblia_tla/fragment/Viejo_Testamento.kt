/*
 * Shows the books returned by BookViewModel.getAllAncientTestamentBooks in a one-column list and
 * opens a chapter list when one is tapped. onAttach builds the adapter first, so onCreateView can
 * attach it and later push each observed book list into it. onCreateView also applies the dark
 * background, sets the selected_book label to the home text and disables it, makes Back pop the
 * back stack, and resets reading state. onItemClick records the chosen book and swaps in
 * ListaCapitulos, keeping this fragment on the back stack.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.Adapter.AncientTestamentAdapter
import com.obnedor.com.santabiblia_tla.Adapter.AutoFitGridLayoutManager
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.ViewModel.BookViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase

class Viejo_Testamento : Fragment(), AncientTestamentAdapter.OnItemClickListener {
    /**
     * Set in onAttach, which runs before onCreateView, so the `!!` in the observer relies on that
     * order.
     */
    private var adapter: AncientTestamentAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_viejo_testamento, container, false)
        setHasOptionsMenu(true)
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView_acientTestament)
        // A span count of 1 gives a single column, with the divider below separating rows.
        val layoutManager: RecyclerView.LayoutManager = AutoFitGridLayoutManager(context, 1)
        val ancientTestamentContainer = v.findViewById<FrameLayout>(R.id.ancientTestamentFragment)
        recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(
            requireActivity().application,
            DividerItemDecoration.VERTICAL
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(false)
        val bookViewModel = ViewModelProvider(this).get(
            BookViewModel::class.java
        )
        val configOptions = context?.let { ConfigOptions(it) }
        configOptions?.let {
            // Observing with viewLifecycleOwner ends delivery when this view is destroyed, so a
            // recreated view does not keep an observer from the old one.
            bookViewModel.getAllAncientTestamentBooks(it.currentBibleBookNTNumber).observe(
                viewLifecycleOwner
            ) { books -> adapter!!.setBooks(books!!) }
        }
        // configOptions is null only when context was null, and the `!!` then throws.
        if (configOptions!!.darkMode) {
            ancientTestamentContainer.setBackgroundColor(Color.parseColor("#000000"))
        }

        // Hide book name when home
        val activity = activity ?: return v
        val selectedBook = activity.findViewById<TextView>(R.id.selected_book)
        selectedBook.text = resources.getString(R.string.menu_home)
        selectedBook.isEnabled = false
        // A key listener only receives events while its view has focus, hence focusable in touch
        // mode plus requestFocus.
        v.isFocusableInTouchMode = true
        v.requestFocus()
        v.setOnKeyListener { v, keyCode, event ->
            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")
                requireFragmentManager().popBackStack()
                return@setOnKeyListener true
            }
            false
        }
        val mShareViewModel =
            ViewModelProviders.of(this).get(
                ShareViewModel::class.java
            )
        // mTTS must already be set here; the read status is cleared only while speech is in
        // progress.
        if (ConstantBase.mTTS!!.isSpeaking) {
            mShareViewModel.setStatusRead(false)
        }
        configOptions.readerInd = false
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = AncientTestamentAdapter(context, this)
    }

    override fun onItemClick(item: Book?) {
        // The osis code goes into the shared CurrentSelected holder; a null item throws here.
        CurrentSelected.book = item!!.osis
        val chapterList: Fragment = ListaCapitulos(item.osis, item.human)
        // replace with addToBackStack(null) lets Back return to this fragment, which recreates its
        // view through onCreateView.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.main_container_wrapper, chapterList)
            .addToBackStack(null)
            .commit()
    }
}
