/*
 * Shows the user's bookmarked verses in a list, with buttons that narrow the list to underlined
 * verses or to one highlight colour. Every view starts as a list of verse IDs read from
 * BookmarksColors, and loadData hands those IDs to SearchFavoriteTask, which fills the shared
 * NotesAdapter. Row clicks come back through onItemClick to delete, copy, share or open a verse.
 * The adapter and the activity-scoped ShareViewModel are created in onCreate, which the fragment
 * lifecycle runs before onCreateView uses them. While the screen is shown it disables the
 * activity's selected_book header and re-enables it in onPause.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obnedor.com.santabiblia_tla.Adapter.NotesAdapter
import com.obnedor.com.santabiblia_tla.DL.BookmarksColors
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.SearchFavoriteTask

/**
 * Implementing the adapter's listener lets the NotesAdapter built in onCreate send every row click
 * back to onItemClick here.
 */
class Notes : Fragment(), NotesAdapter.OnItemClickListener {

    private lateinit var recyclerView: RecyclerView
    /**
     * Created once in onCreate and reused by every load; filters attach it again after an empty
     * colour filter has set recyclerView.adapter to null.
     */
    private lateinit var adapter: NotesAdapter
    private lateinit var verseViewModel: VerseViewModel
    private lateinit var bookmarks: BookmarksColors
    /**
     * Taken from the hosting activity's ViewModel store, so the floating-button flags set here are
     * seen by the activity and by other fragments using the same store.
     */
    private var shareViewModel: ShareViewModel? = null

    private lateinit var adView: AdView
    /**
     * Belongs to the activity layout, not this fragment's view, so changes to it outlast this
     * screen unless onPause undoes them.
     */
    private lateinit var mBookChapterView: TextView
    /**
     * Notice shown when a filter leaves nothing to display.
     */
    private lateinit var txtAviso: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notes, container, false)

        // The completion callback is empty, and the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(requireContext()) {}

        adView = view.findViewById(R.id.ad_view_notes)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        recyclerView = view.findViewById(R.id.recyclerViewFavorites)
        txtAviso = view.findViewById(R.id.txtAviso)


        val imgUnderlined = view.findViewById<ImageView>(R.id.imgUnderLine)
        val imgHome = view.findViewById<ImageView>(R.id.imgHome)
        val imgAmarillo = view.findViewById<ImageView>(R.id.imgAmarillo)
        val imgMangueta = view.findViewById<ImageView>(R.id.imgMangueta)
        val imgAqua = view.findViewById<ImageView>(R.id.imgAqua)
        val imgVerde = view.findViewById<ImageView>(R.id.imgVerde)
        val imgOrange = view.findViewById<ImageView>(R.id.imgOrange)

        val btns = view.findViewById<LinearLayout>(R.id.linearLayout6)

        bookmarks = BookmarksColors(requireContext())

        val mLayout: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is already set here because onCreate has run.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = mLayout
        recyclerView.setHasFixedSize(false)

        val configOptions = context?.let { ConfigOptions(it) }
        val notesView = view.findViewById<ConstraintLayout>(R.id.fragment_notes)

        verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)

        // preguntar si esta el modo oscuro activado obtenido de las opciones (ajustes) de la biblia.
        if (configOptions?.darkMode!!) {
            btns.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkMode))
            notesView.setBackgroundColor(Color.BLACK)
            recyclerView.setBackgroundColor(Color.BLACK)

        }

        // Starts empty so that if reading the IDs throws, loadData still runs and shows an empty
        // list.
        var allFavIds: List<Int> = ArrayList()
        try {
            allFavIds = bookmarks.allBookmarksIds
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // First load shows every bookmark, with no filter applied.
        loadData(allFavIds)

        // Without an attached activity the view is returned here, so the header, click listeners,
        // back-key handling and ShareViewModel flags below are skipped.
        mBookChapterView = (activity ?: return view).findViewById(R.id.selected_book)
        mBookChapterView.text = resources.getString(R.string.menu_notas)
        mBookChapterView.isEnabled = false

        val bookmarksView = BookmarksColors(requireContext())

        // Underline filter: it gathers the IDs of bookmarks whose underlined flag is set. For
        // example, bookmarks 5 (underlined), 7 (not underlined) and 9 (underlined) give [5, 9].
        imgUnderlined.setOnClickListener {
            val listaIds = ArrayList<Int>()
            val listaFinalFavoritos = ArrayList<Int>()
            var lstFavorites: ArrayList<VerseColor>? = null
            try {
                lstFavorites = bookmarksView.allBookmarks
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {

                for (item in lstFavorites!!) {
                    if (item.underlined)
                        listaIds.add(item.verseID)
                }

                // With no underlined bookmarks nothing changes: the list keeps its previous rows
                // and the notice keeps its state.
                if (listaIds.isNotEmpty()) {
                    // For each gathered ID, adds one entry per bookmark carrying that ID; with [5,
                    // 9] and one bookmark each, the result is again [5, 9].
                    for (idSplit in listaIds) {
                        for (item in lstFavorites!!) {
                            if (item.verseID == idSplit) {
                                listaFinalFavoritos.add(item.verseID)
                            }
                        }
                    }

                    if (listaFinalFavoritos.isNotEmpty()) {
                        recyclerView.adapter = adapter
                        txtAviso.visibility = View.GONE
                        loadData(listaFinalFavoritos)
                    } else {
                        recyclerView.visibility = View.GONE
                        txtAviso.visibility = View.VISIBLE
                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        // Resets to the full, unfiltered bookmark list.
        imgHome.setOnClickListener {
            recyclerView.adapter = adapter
            txtAviso.visibility = View.GONE
            refreshData()
        }

        // The colour resource ID itself is passed, and filterByColor compares it directly with
        // VerseColor.color, so only bookmarks whose stored colour equals that resource ID match.
        imgAmarillo.setOnClickListener {
            txtAviso.visibility = View.GONE
            filterByColor(R.color.amarillo)
        }

        imgMangueta.setOnClickListener {
            txtAviso.visibility = View.GONE
            filterByColor(R.color.mangueta)
        }

        imgAqua.setOnClickListener {
            txtAviso.visibility = View.GONE
            filterByColor(R.color.aqua)
        }

        imgVerde.setOnClickListener {
            txtAviso.visibility = View.GONE
            filterByColor(R.color.verde)
        }

        imgOrange.setOnClickListener {
            txtAviso.visibility = View.GONE
            filterByColor(R.color.color_orange)
        }

        // The view must be focusable and focused to receive key events through setOnKeyListener.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->

            Log.i("Log Back Presed", "keyCode: $keyCode")

            if (keyCode == KeyEvent.KEYCODE_BACK) {

                Log.i("Log Back Presed", "onKey Back listener is working!!!")

                if (event.action == KeyEvent.ACTION_DOWN) requireFragmentManager().popBackStack()
                // Returning true consumes the back key (its down pops, its up does nothing) so it
                // is not handled again after the pop.
                // Other keys pass through.
                return@setOnKeyListener true
            } else false
        }

        // The safe call skips this when there is no context.
        configOptions?.readerInd = false

        shareViewModel!!.setTouchVerse(true)
        shareViewModel!!.setShrinkFloatingButton(true)

        return view
    }

    /**
     * Reloads every bookmark ID; if reading them throws, an empty list is loaded instead.
     */
    private fun refreshData() {
        var listFavoritos: List<Int> = listOf()
        try {
            listFavoritos = bookmarks.allBookmarksIds
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        loadData(listFavoritos)
    }

    /**
     * Keeps bookmarks whose colour equals the given resource ID. For example, bookmarks 3 (aqua),
     * 4 (verde) and 8 (aqua) filtered with R.color.aqua load [3, 8]; a colour with no bookmarks
     * shows the notice instead.
     */
    private fun filterByColor(color: Int) {
        val listaVersiculo = ArrayList<Int>()
        val listaFinalFavoritos = ArrayList<Int>()
        var lstFavorites: ArrayList<VerseColor>? = null

        try {
            lstFavorites = bookmarks.allBookmarks
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            for (item in lstFavorites!!) {
                // Bookmarks without a colour, such as ones that are only underlined, never match
                // any colour button.
                if (item.color != null) {
                    if (item.color == color)
                        listaVersiculo.add(item.verseID)
                }
            }

            if (listaVersiculo.isNotEmpty()) {

                for (idSplit in listaVersiculo) {
                    for (item in lstFavorites!!) {
                        if (item.verseID == idSplit) {
                            listaFinalFavoritos.add(item.verseID)
                        }
                    }
                }
                recyclerView.adapter = adapter
                loadData(listaFinalFavoritos)
            } else {
                // Detaching the adapter blanks the visible list while the adapter still holds its
                // last rows.
                recyclerView.adapter = null
                txtAviso.visibility = View.VISIBLE
            }

        } catch (e: java.lang.Exception) {
            // Failures during filtering are only logged, under the tag errorBusqueda.
            Log.d("errorBusqueda", e.message!!)
        }
    }

    /**
     * Each call starts a new SearchFavoriteTask with the view model, the shared adapter and the
     * IDs, and that task fills the adapter. Any exception thrown while starting the task is
     * swallowed.
     */
    private fun loadData(listaVersiculo: List<Int>) {
        try {
            SearchFavoriteTask(verseViewModel, null, adapter, listaVersiculo).execute()
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    /**
     * Runs before onCreateView. It builds the adapter with this fragment as the click listener and
     * tells the activity, through the shared view model, to shrink and hide its floating button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = NotesAdapter(requireContext(), this)
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
        shareViewModel!!.setShrinkFloatingButton(true)
        shareViewModel!!.setShowHideFloatingButton(false)
    }

    /**
     * Re-enables the activity header that onCreateView disabled, and pauses the ad.
     */
    override fun onPause() {
        mBookChapterView.isEnabled = true
        adView.pause()
        super.onPause()
    }

    /**
     * Hides the floating button again and releases the ad; adView must have been set by
     * onCreateView.
     */
    override fun onDestroy() {
        shareViewModel!!.setShowHideFloatingButton(false)
        adView.destroy()
        super.onDestroy()
    }

    /**
     * Dispatches on the ID of the clicked child view: delete, copy, share, or the card itself to
     * open the verse.
     */
    override fun onItemClick(view: View?, favorites: Favorites?) {

        view?.let {
            when (it.id) {
                // After removal the full bookmark list is reloaded, so any active colour or
                // underline filter is dropped.
                R.id.imgDelete -> {
                    val bookmark = BookmarksColors(requireContext())
                    try {
                        bookmark.removeFavorite(favorites!!.verse_id)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    var lstFavorites: List<Int> = ArrayList()
                    try {
                        lstFavorites = bookmark.allBookmarksIds
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    loadData(lstFavorites)

                }

                // Copies the verse text and its reference as plain text labelled "verso".
                R.id.imgCopy -> {
                    val misPalabras = getStringVerse(favorites)
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("verso", misPalabras)
                    clipboard.setPrimaryClip(clip)
                }

                R.id.imgShare -> {
                    shareContent(favorites)
                }

                R.id.cv -> {

                    // Observes the verse lookup with this fragment as lifecycle owner. On each
                    // emission it updates CurrentSelected, tells HomePage about the selection and
                    // starts HomePage.
                    verseViewModel.findVerseById(favorites!!.verse_id).observe(this, Observer {
                        CurrentSelected.book = it.book
                        CurrentSelected.chapter = it.chapter
                        CurrentSelected.verse = it.verse
                        (activity as HomePage?)!!.onSelectionComplete(it.book!!, it.chapter!!, it.verse!!)
                        val intent = Intent(context, HomePage::class.java).apply {}
                        startActivity(intent)
                    })

                }
            }
        }
    }

    /**
     * Sends the verse through a plain ACTION_SEND intent with text/plain type, with no chooser
     * wrapped around it.
     */
    private fun shareContent(favorites: Favorites?) {
        val misPalabras = getStringVerse(favorites)

        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, misPalabras.toString())
            type = "text/plain"
        }
        startActivity(intent)
    }

    /**
     * Builds the verse content, a newline, then verse_direction, e.g. "text" and "ref" become
     * "text\nref".
     */
    private fun getStringVerse(favorites: Favorites?): StringBuilder {
        val misPalabras = StringBuilder().append(favorites!!.verse_content).append("\n")
            .append(favorites.verse_direction)
        return misPalabras
    }


}
