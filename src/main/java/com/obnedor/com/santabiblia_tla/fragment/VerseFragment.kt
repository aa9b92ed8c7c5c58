/*
 * Shows one chapter of a book as a vertical list of verses, with headers, footnotes, bookmark
 * colors, multi-select and a play button that starts continuous reading. loadValues observes four
 * VerseViewModel LiveData queries and passes each result to VerseContentAdapter. The adapter calls
 * back into onItemClick, showOptions and onNoteClick. ShareViewModel, scoped to the activity,
 * carries touch, dark mode, color, text size, action-mode and reading flags in both directions.
 * The public scroll and reading methods use adapter, linearLayoutManager and mSmoothScroller, so
 * they should only be called after onCreate and onCreateView have run.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.Adapter.VerseContentAdapter
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.BookmarksColors
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.FootVerse
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.LocaleHelper
import com.obnedor.com.santabiblia_tla.utils.RangeOfVerse
import java.io.IOException

/**
 * bookID and chapter are fixed when the fragment is constructed and are the keys for every verse,
 * header and footnote query it makes.
 */
class VerseFragment(bookID: String, private val chapter: Int, verseId: Int) : Fragment(), VerseContentAdapter.OnItemClickListener {
    private lateinit var configOptions: ConfigOptions
    private lateinit var adapter: VerseContentAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private val bookID = bookID
    /**
     * Stays -1 until onCreateView loads the saved position; showOptions then replaces it with the
     * last tapped row.
     */
    private var position = -1
    /**
     * Non-null only while the multi-select menu is showing; the close item and onDestroyActionMode
     * both reset it.
     */
    private var actionMode: ActionMode? = null

    private lateinit var shareViewModel: ShareViewModel
    private lateinit var fragmentVerseConstraintLayout: ConstraintLayout

    /**
     * Holds the latest footnotes emitted for this chapter, or null before the first emission;
     * onNoteClick searches this copy.
     */
    private var footVerseList: List<FootVerse>? = null

    private lateinit var recyclerView: RecyclerView

    private lateinit var floatingPlayButton: FloatingActionButton

    private var lastChapter: Int = chapter
    private var lastBook: String = bookID


    /**
     * Created in onCreateView; it snaps its target row to the top of the list.
     */
    private var mSmoothScroller: RecyclerView.SmoothScroller? = null


    /**
     * Inflates selection_menu once; onPrepareActionMode returns false because the menu never
     * changes after creation.
     */
    private val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.selection_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return when (item.itemId) {
                // Leaves multi-select and clears the adapter's selection before finishing;
                // finish() also triggers onDestroyActionMode, which nulls actionMode again.
                R.id.action_close -> {
                    adapter.clearSelected()
                    adapter.setMultiSelectStatus(false)
                    actionMode!!.finish()
                    actionMode = null
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the activity and other fragments see the same ShareViewModel
        // instance.
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
        configOptions = ConfigOptions(context!!)
        // The adapter is built in onCreate rather than onCreateView, so the same adapter is
        // reattached each time the view is recreated.
        adapter = context?.let { VerseContentAdapter(it, this, shareViewModel) }!!

        // Intercepts the system back press without doing anything
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
            }
        }
        // Registered with the fragment as lifecycle owner, so it stays active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_verse, container, false)

        recyclerView = view.findViewById(R.id.recycler_VerseContent)
        fragmentVerseConstraintLayout = view.findViewById(R.id.fragment_verse)

        floatingPlayButton = view.findViewById(R.id.floatingPlayButton)

        // Restores the last saved position, book and chapter from ConfigOptions, replacing the
        // constructor values for lastBook and lastChapter.
        position = configOptions.lastPosition
        lastBook = configOptions.lastBook.toString()
        lastChapter = configOptions.lastChapter

        // Reads a view from the activity layout, so the hosting activity must contain
        // selected_book.
        val selectedBookText: TextView  = requireActivity().findViewById(R.id.selected_book)
        selectedBookText.isEnabled = true

        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mSmoothScroller = object : LinearSmoothScroller(activity) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = linearLayoutManager
        loadValues(bookID, chapter)
        // -1 means no verse is highlighted as the one being read.
        adapter.setCurrentReadPosition(-1)
        adapter.notifyDataSetChanged()

        configOptions = ConfigOptions(requireContext())

        // Applies the stored dark setting once now; the darkMode observer below repeats it on
        // every change, reading ConfigOptions rather than the emitted value.
        changeToDarkMode()

        // Dragging marks the scroll as user-driven and expands the floating button; returning to
        // idle clears the flag.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        shareViewModel.setTouchScroll(false)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        shareViewModel.setTouchScroll(true)
                        shareViewModel.setShrinkFloatingButton(false)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> System.out.println("Scroll Settling")
                }
            }
        })

        // Each true value starts a 3-second timer in showHidePlayButton that sets touchVerse back
        // to false; a null value would throw at touched!!.
        shareViewModel.touchVerse.observe(viewLifecycleOwner, { touched: Boolean? ->
            if (touched!!) {
                Log.d("TouchInd", touched.toString())
                showHidePlayButton(null)
            }
        })

        // These observers end with this fragment's view.
        shareViewModel.darkMode.observe(viewLifecycleOwner, { isDark: Boolean? ->
            changeToDarkMode()
        })


        // This observer and changeToDarkMode both set the list background, so whichever runs last
        // wins.
        shareViewModel.color.observe(viewLifecycleOwner, { color: Int? -> recyclerView.setBackgroundColor(color!!) })

        // Text size affects every row, so the whole list is rebound.
        shareViewModel.textSize.observe(viewLifecycleOwner, { textSize: Int ->
            adapter.setTextSize(textSize)
            adapter.notifyDataSetChanged()
        })


        // A true status forces multi-select off and clears the selection; finishing the mode then
        // resets actionMode through onDestroyActionMode.
        shareViewModel.actionModeStatus.observe(viewLifecycleOwner, { status: Boolean ->
            if (status) {
                adapter.setMultiSelectStatus(false)
                adapter.clearSelected()
                if (actionMode != null) {
                    actionMode?.finish()
                }
            }
        })

        // Hidden until showOptions shows it after a verse tap.
        floatingPlayButton.hide()
        // Starts continuous reading through the global flag and the shared read status, then hides
        // itself.
        floatingPlayButton.setOnClickListener {
            ConstantBase.isContinousReading = true
            shareViewModel.setShrinkFloatingButton(true)
            shareViewModel.setStatusRead(true)
            floatingPlayButton.hide()
        }


        // The view must be focusable and focused, or the key listener below never receives the
        // back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()


        view.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent? ->

            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")
                val fm: FragmentManager = requireFragmentManager()

                // Back's down pops the fragment back stack; both its events are reported handled.
                if (event?.action == KeyEvent.ACTION_DOWN) fm.popBackStack()
                // Both the down and the up events of back return true, so neither reaches other
                // handlers.
                true
            } else false
        }

        changeLanguage()

        return view
    }

    /**
     * Only a null argument does anything: after 3000 ms it sets touchVerse to false; the 200 ms
     * ticks are ignored.
     */
    private fun showHidePlayButton(isShow: Boolean?) {

        Log.d("isShow", isShow.toString())

        if (isShow == null) {
            try {
                object : CountDownTimer(3000, 200) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        shareViewModel.setTouchVerse(false)
                    }
                }.start()
            } catch (ex: java.lang.Exception) {
                ex.stackTrace
            }
        }

    }

    /**
     * Black in dark mode and white otherwise, applied to both the list and its container.
     */
    private fun changeToDarkMode() {
        val dark: Boolean = configOptions.darkMode
        if (dark) {
            recyclerView.setBackgroundColor(Color.parseColor("#000000"))
            fragmentVerseConstraintLayout.setBackgroundColor(Color.parseColor("#000000"))
        } else {
            recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            fragmentVerseConstraintLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }


    /**
     * Each query's observer is tied to the view lifecycle and pushes its data into the adapter;
     * bookmark colors are read once, synchronously, at the end.
     */
    private fun loadValues(book_id: String?, chapter: Int) {

        val bookmarksColors = BookmarksColors(requireContext())
        val verseViewModel: VerseViewModel = ViewModelProvider(requireActivity()).get<VerseViewModel>(VerseViewModel::class.java)
        val verseLiveData: LiveData<List<Verses>> = verseViewModel.getAllVerseContentFromChapterBook(book_id!!, chapter)

        verseLiveData.observe(viewLifecycleOwner, { verses ->
            RangeOfVerse().createRangeOfVerse(verses).apply{
                for(i in 0..2){
                    this.add(Verses())
                }
            }
            adapter.setVerses(verses)
        })

        // Uses the bookID property while the other queries use book_id; onCreateView passes
        // bookID, so both are the same.
        val headerList = verseViewModel.getHeaderList(bookID, chapter)
        headerList.observe(viewLifecycleOwner, { headers -> adapter.setHeaders(headers) })


        val footVerseList = verseViewModel.getFootVerseList(book_id, chapter)
        footVerseList.observe(viewLifecycleOwner, { footVerse ->
            this.footVerseList = footVerse
            adapter.setFootVerse(footVerse)

        })

        val footVerseIndiceList = verseViewModel.getFootVerseIndiceList(book_id, chapter)
        footVerseIndiceList.observe(viewLifecycleOwner, { footVerse -> adapter.setFootVerseIndice(footVerse) })


        adapter.setColorVerse(bookmarksColors.allBookmarks)
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens BookMarkNotePicker with the adapter's current selection and the adapter itself, on the
     * activity's fragment manager.
     */
    override fun onItemClick(lastPosition: Int?, verseid: Int?, chapter: Int?, book: String?) {
        val fm: FragmentManager = requireActivity().supportFragmentManager
        BookMarkNotePicker(adapter.getSelected(), lastPosition, adapter).show(fm, "fragment picker")

    }

    override fun showOptions(position: Int?, verseid: Int?, chapter: Int?, book: String?) {


        // Only a positive verse id with a position is saved; chapter and book must then be non-null.
        if (position!= null && verseid!=null && verseid > 0){
            configOptions.setCurrentVerse(verseid, chapter!!, book!!, position)
            // The play button appears only while text-to-speech is silent, and the timer hides it
            // 3 seconds later unless speech has started by then; ConstantBase.mTTS must already be
            // set.
            if (!ConstantBase.mTTS!!.isSpeaking){
                floatingPlayButton.show()
                adapter.notifyDataSetChanged()
            }
            try{

                val timer = object : CountDownTimer(3000, 200) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        if (!ConstantBase.mTTS!!.isSpeaking){
                            floatingPlayButton.hide()
                        }
                    }
                }
                timer.start()

            }catch (e:java.lang.Exception){
                e.stackTrace
            }

        }


        // Action mode starts only when something was already selected before this tap. With
        // sizeSelect() at 0 the first tapped verse is just marked; on the next tap sizeSelect() is
        // 1, so the menu opens.
        if (verseid != null && verseid > 0) {
            if (actionMode == null) {
                if (adapter.sizeSelect() > 0) {
                    actionMode = requireActivity().startActionMode(mActionModeCallback)
                    setTitleText()
                }
            }
            adapter.setSelectedItem(verseid)
        }
        // position must be non-null here even when verseid is null or 0, or position!! throws.
        adapter.notifyItemChanged(position!!)
        this.position = position
        // While speech is playing, a tap does not move the global reading position.
        if (!ConstantBase.mTTS!!.isSpeaking)
            ConstantBase.VersePosition = position


        // Setting touchVerse to true fires this fragment's own observer, which resets it after 3
        // seconds.
        shareViewModel.setTouchVerse(true)
        shareViewModel.setShrinkFloatingButton(false)

    }


    private fun setTitleText() {
        actionMode?.setTitle(getString(R.string.SeleccionMultipleTitulo))
    }

    /**
     * The title uses the book whose osis equals bookID in the global book list, with the chapter
     * passed by the adapter.
     */
    override fun onNoteClick(verseid: Int?, chapter: Int?, book: String?) {

        val fm: FragmentManager = requireActivity().supportFragmentManager
        try{
            val verseBook = ConstantBase.bookList?.firstOrNull { it.osis == bookID }
            // Builds a label of the form "<human> <chapter>:<verseid>"; chapter 3 and verseid 16
            // give "<human> 3:16".
            val footNote = verseBook!!.human + " " + chapter + ":" + verseid

            // Takes the first footnote with a matching verse id; it is null if there is none or
            // the footnotes have not loaded yet.
            val footNoteContent: String? = footVerseList?.firstOrNull { it.verseid == verseid }?.contenido

            FragmentFootNote(footNoteContent,footNote).show(fm, "fragment picker")


        }catch (e: IOException){
            e.printStackTrace()
        }

    }

    /**
     * verse is 1-based and 0 is ignored. For example, verse 5 sets targetPosition 4 and scrolls
     * that row to the top.
     */
    fun scrollToVerse(verse: Int?) {
        if(verse != null)
            try {
                if (verse == 0) return
                mSmoothScroller?.targetPosition = verse - 1;
                linearLayoutManager?.startSmoothScroll(mSmoothScroller);
            } catch (e: Exception) {
                Log.d("Excepcion", e.message!!)
            }
    }

    fun getBibleVerse(pos: Int): Verses {
        val verses: Verses = adapter.getVerse(pos)
        return verses
    }

    fun getVerseHeader(bookid: String, chapter: Int, verseid: Int?): String? {
        // verseid must be non-null, or verseid!! throws.
        return adapter.getHeader(bookid, chapter, verseid!!)
    }

    // The adapter holds three trailing padding items
    fun getBibleVerseCount(): Int {
        // For example, 25 adapter items give 22 verses.
        return adapter.itemCount - 3
    }

    /**
     * Stores the reading state first: CurrentSelected.verse is pos + 1, so pos 0 is verse 1. The
     * view updates are posted through runOnUiThread, so this can be called from any thread.
     */
    fun setPosicionLectura(pos: Int) {

        configOptions.setReaderInd(true)

        CurrentSelected.setContext(context)
        CurrentSelected.book = bookID
        CurrentSelected.chapter = chapter
        CurrentSelected.verse = pos + 1
        configOptions.lastReadPosition = pos
        requireActivity().runOnUiThread {
            try {
                shareViewModel.setProgressBarPosition(pos)
                adapter.setCurrentReadPosition(pos)
                scrollToVerse(pos)
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }


    private fun changeLanguage() {
        val bibleListSource = BibleListSource(requireContext())
        // The locale code comes from the current database code; if that code is null, null is
        // passed to LocaleHelper.
        val locale = configOptions.currentDatabaseCode?.let { bibleListSource.getLocaleCode(it) }
        LocaleHelper.setLocale(activity, locale);
   }


}
