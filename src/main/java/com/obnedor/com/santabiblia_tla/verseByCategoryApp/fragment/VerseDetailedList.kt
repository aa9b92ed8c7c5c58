/*
 * Shows the verses of one category in a scrolling list and reads them aloud with text-to-speech,
 * highlighting and scrolling to each verse as the reading moves on. onCreate takes the theme from
 * the navigation arguments, puts it in the action bar title and creates the speech engine held in
 * ConstantBase, choosing its locale from the configured language and country codes. onCreateView
 * builds the list, fills it with the theme's verses and observes a read flag in ShareViewModel:
 * the play button flips that flag, true queues verses from a start index, and false stops the
 * engine. MyListener turns each utterance id back into a list index to move the adapter's
 * highlight and to record lastPosition, which later lets the user resume. Item clicks copy, share,
 * bookmark or open a verse in HomePage.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.adapter.VerseDetailAdapter
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.dl.Bookmarks
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.util.VerseSearchTask

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VerseDetailedList : Fragment(), VerseDetailAdapter.OnItemClickListener {
    private val args: VerseDetailedListArgs by navArgs()
    private var recyclerView:RecyclerView? = null
    lateinit var adapter: VerseDetailAdapter
    private var bibleTheme:String? = null
    /**
     * Index of the last verse whose utterance finished, written by MyListener.onDone; -1 means
     * nothing has been read yet, so starting playback goes straight to the first verse without the
     * resume dialog.
     */
    private var lastPosition = -1
    private var linearLayoutManager:LinearLayoutManager?=null
    private var mSmoothScroller: RecyclerView.SmoothScroller? = null
    private lateinit var verseViewModel: VerseViewModel
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var btnPlay: FloatingActionButton
    /**
     * Mirrors the last value seen from the shared read flag; while it is true, the scroll listener
     * neither shows the play button on a drag nor hides it at the bottom of the list.
     */
    private var readStatus: Boolean = false
    private lateinit var configOptions:ConfigOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bibleTheme = args.theme
        val actionbar = (activity as AppCompatActivity?)?.supportActionBar
        actionbar?.title = bibleTheme
        configOptions = ConfigOptions(context!!)
        configOptions.readerInd = false
        shareViewModel = ViewModelProvider(this).get(ShareViewModel::class.java)
        val utteranceProgressListener = MyListener()
        ConstantBase.CategorymTTS?.setOnUtteranceProgressListener(utteranceProgressListener)
        // The engine starts up asynchronously and this lambda runs when that ends; only on SUCCESS
        // are the language and listener set. A country of "NA" lets the language code alone pick
        // the locale through getLocate, and any other country is paired with the language code to
        // build the Locale directly.
        ConstantBase.CategorymTTS = TextToSpeech(requireContext()) { p0 ->
            if (p0 == TextToSpeech.SUCCESS) {
                val lang = configOptions.getCurrentLangCode()
                val country = configOptions.getCurrentCountryCode()
                if (country == "NA") {
                    val selectedLocate = if(lang != null){getLocate(lang)} else null
                    ConstantBase.CategorymTTS!!.language =selectedLocate
                }else{
                    ConstantBase.CategorymTTS!!.language = Locale(lang, country)
                }
                ConstantBase.CategorymTTS!!.setOnUtteranceProgressListener(utteranceProgressListener)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_verse_detailed_list, container, false)
        recyclerView = view.findViewById(R.id.recyclerview_detail)
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = VerseDetailAdapter(requireContext(), this)
        recyclerView?.setHasFixedSize(false)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = linearLayoutManager
        // Snap-to-start makes a scroll target land at the top edge of the list instead of just
        // being brought into view.
        mSmoothScroller = object : LinearSmoothScroller(activity) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
        verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)

        // The list is filled through VerseSearchTask from loadValues; playSound and the click
        // handlers later read whatever the adapter holds at that time.
        VerseSearchTask(verseViewModel, adapter, loadValues()).execute()

        if (configOptions.getDarkMode()) {
            recyclerView?.setBackgroundColor(Color.parseColor("#000000"))
        } else {
            recyclerView?.setBackgroundColor(Color.WHITE)
        }

        btnPlay = view.findViewById(R.id.floatingPlayButton_category) as FloatingActionButton
        // The button starts hidden and only appears once the user drags the list.
        btnPlay.hide()

        // The button does not speak or stop by itself; it flips the shared read flag and the
        // observer below does the work, so a tap while speaking sends false and stops the engine.
        btnPlay.setOnClickListener {
            if (!ConstantBase.CategorymTTS!!.isSpeaking()) {
                shareViewModel.setStatusRead(true)
            } else {
                shareViewModel.setStatusRead(false)
            }
        }

        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // At the bottom of the list, reading is turned off and the button hidden,
                        // unless the list got there by following the reading.
                        if (!recyclerView.canScrollVertically(1) && !readStatus) {
                            Log.d("end_re", "end")
                            shareViewModel.setStatusRead(false)
                            btnPlay.hide()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (!readStatus)
                            btnPlay.show()
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> System.out.println("Scroll Settling")
                }
            }
        })
        val statusRead = shareViewModel.getStatusRead()
        // True swaps in the pause icon and starts reading; if some verse has already finished
        // (lastPosition of 0 or more), a dialog offers to resume there with OK or to restart at 0
        // with Cancel. False swaps back the play icon and stops the engine, which also drops the
        // utterances still queued.
        statusRead.observe(viewLifecycleOwner, { status: Boolean ->
            if (status) {
                readStatus = status
                btnPlay.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pause))
                if (lastPosition > -1) {
                    //We need to alert the user...
                    val dialogMessage =
                        getString(R.string.continueReadingMessage)
                    val alert = AlertDialog.Builder(
                        requireContext(),
                        R.style.dialog_alert
                    )
                    alert.setMessage(dialogMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK"
                        ) { di, id -> playSound(lastPosition) }
                        .setNegativeButton("Cancel"
                        ) { dialog, id -> playSound(0) }
                    val continueReading = alert.create()
                    continueReading.show()
                } else {
                    playSound(0)
                }
            }
            if (!status) {
                readStatus = status
                btnPlay.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_play))
                ConstantBase.CategorymTTS!!.stop()
            }
        })
        return view
    }
    override fun onDestroy() {
        // The engine this list bound is released with it, so its reading ends too.
        ConstantBase.CategorymTTS?.shutdown()
        super.onDestroy()
    }

    /**
     * "ENGLISH" and "FRANCE" map to their locales, and any other value falls back to English.
     */
    private fun getLocate(code: String): Locale {
        return when (code) {
            "ENGLISH" -> {
                Locale.ENGLISH
            }
            "FRANCE" -> {
                Locale.FRANCE
            }else -> Locale.ENGLISH
        }
    }
    /**
     * Queues one utterance per adapter item, from position up to the last item, with QUEUE_ADD so
     * they play in order after anything still queued. The three title strings come from
     * BibleListSource for the current language code and are used to make the verse reference
     * speakable.
     */
    private fun playSound(position: Int) {
        val bibleListSource = BibleListSource(requireContext())
        val readSingularVerseTitle = configOptions.getCurrentLangCode()?.let {
            bibleListSource.getReadSingularVerseTitle(it)
        }
        val readPluralVerseTitle = configOptions.getCurrentLangCode()?.let {
            bibleListSource.getReadPluralVerseTitle(it)
        }
        val readSeparator = configOptions.getCurrentLangCode()?.let {
            bibleListSource.getReadSeparator(it)
        }
        // The count is read once, so items added to the adapter after this call are not queued.
        val n = adapter.getItemCount()
        var i = position
        while (i < n) {
            val params = HashMap<String, String>()
            // The whole map is later turned into a string and passed as the utterance id, e.g.
            // "{utteranceId=3}", which is the form MyListener parses back into an index.
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = i.toString()
            val verseObj = adapter.verseContent(i)
            var title: String? = verseObj.verse_direction
            if (title != null) {
                // A hyphen marks a range: "-" becomes the separator and ":" the plural title;
                // otherwise ":" becomes the singular title, so "John 3:16" turns into "John 3",
                // the singular title, then "16", and any spacing must come from the configured
                // strings.
                title = if(title.contains("-")){
                    title.replace("-", readSeparator!!).replace(":",readPluralVerseTitle!!)
                }else{
                    title.replace(":",readSingularVerseTitle!!)
                }
            }
            // A null verse_direction leaves text null, so that verse is skipped with a toast
            // instead of being spoken.
            val text:String? = title?.plus(", "+verseObj.verse_content)

            // The speech rate is set again on each pass, so it applies to each utterance queued
            // after it.
            ConstantBase.CategorymTTS!!.setSpeechRate(configOptions.getSpeedAudio())
            if (i < n) {
                if (text == null) {
                    Toast.makeText(context, "Please enter text...", Toast.LENGTH_SHORT).show()
                } else {
                    // Square brackets in the text become parentheses before it is spoken.
                    val updated_text = text.replace("[", "(")
                    val fixText = updated_text.replace("]", ")")
                    ConstantBase.CategorymTTS!!.speak(
                        fixText,
                        TextToSpeech.QUEUE_ADD, null, params.toString()
                    )
                }
            }
            i++
        }
    }
    /**
     * Dispatches on the id of the clicked view; a null view or item does nothing.
     */
    override fun onItemClick(v: View?, favoriteItem: Favorites?) {
        if (v != null && favoriteItem != null) {
            when (v.id) {
                R.id.imgCopy -> {
                    val sbVerse = getStringVerse(favoriteItem)
                    val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("verso", sbVerse))
                }
                R.id.imgShare -> {
                    shareContent(favoriteItem)
                }
                R.id.imgFavorito -> {
                    val bookMarks = Bookmarks(requireContext())
                    val lisBookmarks = bookMarks.getAllBookmarks()
                    // Bookmarks are matched by verse_id only: if the verse is already saved it is
                    // removed, otherwise added, then the whole list is redrawn so its favorite
                    // icons refresh.
                    val action = lisBookmarks.firstOrNull { itemSearch: Favorites -> itemSearch.verse_id == favoriteItem.verse_id }
                    if (action != null) {
                        bookMarks.removeFavorite(favoriteItem)
                    } else {
                        bookMarks.addFavorite(favoriteItem)
                    }
                    adapter.notifyDataSetChanged()
                }
                R.id.cv -> {
                    // Looks the verse up by id, copies its book, chapter and verse into the static
                    // CurrentSelected, then starts HomePage.
                    verseViewModel.findVerseById(favoriteItem.verse_id).observe(viewLifecycleOwner, {
                        CurrentSelected.book = it.book
                        CurrentSelected.chapter = it.chapter
                        CurrentSelected.verse = it.verse
                        activity?.let { mainActivity ->
                            mainActivity.startActivity(Intent(mainActivity, HomePage::class.java))
                        }
                    })
                }
            }
        }
    }

    private fun shareContent(objFavorites: Favorites) {
        val sbVerse = getStringVerse(objFavorites)
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_TEXT, sbVerse.toString())
        i.type = "text/plain"
        startActivity(i)
    }

    /**
     * Text used for both copy and share: verse content, reference, current Bible name and the web
     * page string, each on its own line.
     */
    private fun getStringVerse(objFavorites: Favorites): java.lang.StringBuilder {
        return StringBuilder().append(objFavorites.verse_content).append("\n")
                .append(objFavorites.verse_direction).append("\n \r")
                .append(configOptions.getCurrentBibleName()).append("\n \r")
                .append(requireContext().resources.getString(R.string.paginaweb))
    }


    /**
     * A null theme returns every verse; otherwise only verses whose theme equals the argument
     * exactly.
     */
    private fun loadValues(): List<VerseByCategory> {
        return if(bibleTheme!=null) {
            ConstantBase.verseByCategory.filter{category -> category.theme==bibleTheme}
        }else{
            ConstantBase.verseByCategory
        }
    }

    /**
     * Utterance progress callbacks arrive off the main thread, so every adapter update here is
     * posted to Dispatchers.Main.
     */
    inner class MyListener : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {
            System.out.println("onStart")
            // utteranceId is the params map's toString(), e.g. "{utteranceId=3}"
            var i = -1
            var previousIndex = -1
            // The loop stops at each "=" in turn and parses the text between it and the final
            // character, so the last "=" wins: in "{utteranceId=3}" it is at index 12 and
            // substring(13, 14) gives 3.
            while (utteranceId.indexOf("=", previousIndex + 1).also {
                    previousIndex = it } != -1
            ) {
                i = utteranceId.substring(previousIndex + 1, utteranceId.length - 1)
                    .toInt()
            }
            GlobalScope.launch(Dispatchers.Main) {
                // onStart highlights the verse now being spoken.
                adapter.setCurrentReadPosition(i)
                adapter.notifyDataSetChanged()
            }
        }

        override fun onError(utteranceId: String) {
            TODO("Not yet implemented")
        }

        override fun onDone(utteranceId: String) {
            var index = -1
            var previousIndex = -1
            while (utteranceId.indexOf("=", previousIndex + 1).also {
                    previousIndex = it } != -1
            ) {
                index = utteranceId.substring(previousIndex + 1, utteranceId.length - 1)
                    .toInt()
            }

            // onDone records the finished index for a later resume, then moves the highlight and
            // scrolls.
            lastPosition = index
            GlobalScope.launch(Dispatchers.Main) {
                adapter.setCurrentReadPosition(index)
                scrollToVerse(index)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the shared scroller's target to the item before the given one and snaps it to the top,
     * so a finished index 5 puts item 4 at the top with 5 and the next verse below it; a null
     * position does nothing.
     */
    internal fun scrollToVerse(posVerse: Int?) {
        if (posVerse != null) {
            try {
                // Index 0 would give a target of -1, so no scroll is made for the first verse.
                if(posVerse == 0) return
                if (mSmoothScroller != null) {
                    mSmoothScroller?.targetPosition = posVerse - 1
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager?.startSmoothScroll(mSmoothScroller)
                }
            }catch (ex:Exception){
                Log.d("Excepcion",ex.message!!)
            }
        }
    }
}
