/*
 * Runs a verse search and lists its results. When the user submits a query, the three radio
 * buttons pick a mode string ("exacta", "cualquiera" or "todas"). The query, the mode, the shared
 * adapter and the VerseViewModel then go to bibleSearchTask, which fills the adapter. Tapping a
 * result looks up that verse, stores it in CurrentSelected, reports it to the HomePage host and
 * starts HomePage. While the fragment is shown, it uses the activity-scoped ShareViewModel to
 * shrink and hide the host's floating buttons, and it disables the host's title view until
 * onPause.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.Adapter.SearchVerseContentAdapter
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.bibleSearchTask

/**
 * Search page that displays the list of scripture matching the query.
 */
class SearchVerseFragment : Fragment(), SearchVerseContentAdapter.OnItemClickListener {
    /**
     * Built in onAttach, which runs before onCreateView, so it already exists when the
     * RecyclerView and the search task receive it.
     */
    var adapter: SearchVerseContentAdapter? = null
    lateinit var searchField : SearchView
    private var verseViewModel: VerseViewModel? = null
    /**
     * The host activity's book/chapter title view. It is relabelled and disabled in onCreateView
     * and re-enabled in onPause.
     */
    private var mBookChapterView: TextView? = null
    private var shareViewModel: ShareViewModel? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_verse, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView_Result)
        val rdbExacta: RadioButton = view.findViewById(R.id.rdbExacta)
        val rdbCualquiera: RadioButton = view.findViewById(R.id.rdbCualquierPalabra)
        val rdbTodas: RadioButton= view.findViewById(R.id.rdbTodasPalabras)
        searchField=view.findViewById(R.id.search_term)
        // The activity's ShareViewModel, so the host shrinks and hides its floating buttons.
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
        shareViewModel!!.setShrinkFloatingButton(true)
        shareViewModel!!.setShowHideFloatingButton(false)

        // Opens the search field expanded, so the user can type without first tapping the search
        // icon.
        searchField.isIconified = false


        // Each radio button only changes the hint; the chosen mode is read from the buttons when
        // the query is submitted.
        rdbExacta.setOnClickListener(View.OnClickListener {
            searchField.setQueryHint("Earth")
        })

        rdbCualquiera.setOnClickListener(View.OnClickListener {
            searchField.setQueryHint("Earth, Vegetation")
        })

        rdbTodas.setOnClickListener(View.OnClickListener {
            searchField.setQueryHint("Earth, Vegetation")
        })

        val layoutManager =  LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        /*Defines adapter*/
        recyclerView.setAdapter(adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(false)
        verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)
        // When the fragment has no activity, the view is returned before the title view and the
        // query listener are set up.
        val activity = activity ?: return view

        mBookChapterView = activity.findViewById(R.id.selected_book)
        mBookChapterView!!.text = resources.getString(R.string.busquedaTitle)
        mBookChapterView!!.isEnabled = false
        shareViewModel!!.setShowHideFloatingButton(false)

        //Realiza la consulta a la base de datos
        searchField.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // The last checked button wins. For example, with rdbTodas checked the mode
                // becomes "todas". If no button is checked, the mode stays "cualquiera".
                var variable = if (rdbExacta.isChecked) "exacta" else "cualquiera"
                if (rdbCualquiera.isChecked){variable= "cualquiera"}
                if (rdbTodas.isChecked){variable= "todas"}
                try {
                    bibleSearchTask(adapter!!,query, variable, verseViewModel!!).execute()
                }catch (ex: Exception) { ex.stackTrace }
                // The field is cleared and collapsed after the search task starts, so the listed
                // results remain. Returning true marks the submit as handled.
                searchField.setQuery("",false)
                searchField.isIconified = true
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Returning false leaves typing to SearchView's default handling, so no search
                // runs until the query is submitted.
                return false
            }

        })
        // The root view must be focusable and focused to receive key events. The back key then
        // pops this fragment off the fragment back stack.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener{ _, keyCode, keyEvent ->

            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")
                requireFragmentManager().popBackStack()
                true
            } else false
        }
        // Sets readerInd to false through a ConfigOptions built on the context; this step is
        // skipped when the context is null.
        context?.let { ConfigOptions(it) }?.readerInd = false
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener{ _, keyCode, keyEvent ->

            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")

                requireFragmentManager().popBackStack()
                true
            } else false
        }
        return view
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment passes itself as the click listener, so taps on results arrive in
        // OnItemClick.
        adapter= SearchVerseContentAdapter(
            context,
            this
        )
    }

    /**
     * verseId must be non-null. Each emission of the LiveData, observed for the fragment's
     * lifecycle, updates CurrentSelected, calls onSelectionComplete and starts HomePage. The host
     * must be a HomePage, and the verse's book, chapter and verse must be non-null.
     */
    override fun OnItemClick(verseId: Int?) {
        val verseLiveData = verseViewModel!!.findVerseById(verseId!!)
        verseLiveData.observe(this, Observer { verse: Verses ->

            CurrentSelected.book = verse.book
            CurrentSelected.chapter = verse.chapter
            CurrentSelected.verse = verse.verse

            val parentActivity = activity as HomePage?
            parentActivity!!.onSelectionComplete(verse.book!!, verse.chapter!!,verse.verse!!)
            val intent = Intent(context, HomePage::class.java)
            startActivity(intent)
        })
    }



    override fun onPause() {
        // Re-enables the host title view that onCreateView disabled.
        mBookChapterView!!.isEnabled = true
        super.onPause()
    }
}
