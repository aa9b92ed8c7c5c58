/*
 * Shows the daily verses in a list with a banner ad and handles the buttons on each row. onCreate
 * obtains the ShareViewModel shared with the activity and builds the adapter; onCreateView loads
 * the ad, applies dark mode from ConfigOptions and calls LoadFavorites, which reads verse ids from
 * DailyVerseSource and fills the adapter through SearchDailyVerseTask. While the list is shown,
 * the activity's title view displays the daily verse label and stays disabled until onPause
 * enables it again. Row clicks reach onItemClick, which deletes, copies, shares or opens the verse
 * in HomePage.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obnedor.com.santabiblia_tla.Adapter.DailyVerseAdapter
import com.obnedor.com.santabiblia_tla.DL.Bookmarks
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.DL.DailyVerseSource
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.CoroutinesAsyncTask
import com.obnedor.com.santabiblia_tla.utils.SearchDailyVerseTask

class DailyVerseListFragment : Fragment(), DailyVerseAdapter.OnItemClickListener {
    /**
     * The adapter is built in onCreate, so it exists before onCreateView attaches it and before
     * LoadFavorites hands it to the search task.
     */
    private lateinit var adapter: DailyVerseAdapter
    private val TAG: String = "ANUNCIO"

    private var shareViewModel: ShareViewModel? = null
    private lateinit var adRequest: AdRequest
    private var verseViewModel: VerseViewModel? = null
    private var mBookChapterView: TextView? = null
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adRequest = AdRequest.Builder().build()

        // Scoping to the activity returns the same ShareViewModel instance that the activity and
        // its other fragments use, so the floating button and read status calls below reach them.
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
        adapter = DailyVerseAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_daily_verse_list, container, false)
        val recyclerViewFavorites = view.findViewById<RecyclerView>(R.id.recyclerViewDailyVerse)

        MobileAds.initialize(requireContext()) { }
        adView = view.findViewById(R.id.ad_view_dailyverse)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        //OBTENER LAYOUT FONDO
        val layout = view.findViewById<ConstraintLayout>(R.id.daily_list_Fragment)
        val options = context?.let { ConfigOptions(it) }
        //MODO OSCURO
        if (options?.getDarkMode()!!){
            layout.setBackgroundColor(Color.parseColor("#000000"))
            layout.setBackgroundColor(Color.BLACK)
            recyclerViewFavorites.setBackgroundColor(Color.BLACK);

        }

        recyclerViewFavorites.adapter = adapter
        recyclerViewFavorites.layoutManager = linearLayoutManager
        // False because the item count changes when verses are deleted and the list is reloaded.
        recyclerViewFavorites.setHasFixedSize(false)

        LoadFavorites()

        // Without a host activity, the title, back key handling and floating button updates are
        // skipped.
        val activity = activity
            ?: return view

        mBookChapterView = activity.findViewById(R.id.selected_book)
        mBookChapterView!!.setText(getString(R.string.daily_verse_menu));
        mBookChapterView!!.isEnabled = false
        // The view must be focusable and focused to receive the key events that the listener below
        // handles.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        view.setOnKeyListener { _, keyCode, _ ->

            Log.i("Log Back Presed", "keyCode: $keyCode")

            // The back key pops this fragment from the back stack, and returning true consumes the
            // event; other keys return false, so normal handling continues.
            if( keyCode == KeyEvent.KEYCODE_BACK ) {

                Log.i("Log Back Presed", "onKey Back listener is working!!!")

                requireFragmentManager().popBackStack()

                true
            } else false
        }

        shareViewModel!!.setShrinkFloatingButton(true);

        // Requires ConstantBase.mTTS to be set, since !! throws on a null result; if speech is
        // playing, the read status is set to false.
        if (ConstantBase.mTTS?.isSpeaking()!!){
            shareViewModel!!.setStatusRead(false);
        }

        return view
    }

    /**
     * Runs on create and again after each delete, so each time a new search task refills the
     * adapter with the current ids.
     */
    private fun LoadFavorites() {

        verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)

        val context = requireContext();

        val dailyverses = DailyVerseSource(context)

        var list: List<Int>? = null

        try {
            // If reading the ids fails, list stays null, list!! below throws inside the next try,
            // and no search runs.
            list = dailyverses.allBookmarksIds
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            SearchDailyVerseTask(
                context, verseViewModel!!, adapter, list!!
            ).execute()

        } catch (e: Exception) {
            e.stackTrace
        }


    }

    /**
     * Dispatches on the id of the clicked child view inside the row.
     */
    override fun onItemClick(view: View?, favorites: Favorites?) {
        when(view?.id){
           R.id.imgDelete -> {
               val context = requireContext()

               val bookMarks = Bookmarks(context);

                       try {
                           bookMarks.removeBookMarks(favorites!!.verse_id);
                       } catch (e: Exception) {
                           e.printStackTrace()
                       }

               // Reloading after removal refreshes the list from the stored ids.
               LoadFavorites();
           }
            R.id.imgCopy -> {
                val verse : StringBuilder = getStringVerse(favorites)

                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the verse text, a newline and its reference, under the label
                // verso.
                val vicon = ClipData.newPlainText("verso",verse)
                clipboard.setPrimaryClip(vicon)

            }
            R.id.imgShare -> {
                shareContent(favorites)

            }
            R.id.btnContinueFromDaily -> {

                // The observer stays registered with this fragment as lifecycle owner; each
                // emitted verse updates CurrentSelected, calls HomePage, which the cast requires
                // the host to be, and starts HomePage.
                verseViewModel!!.findVerseById(favorites!!.verse_id).observe(this, Observer { verse: Verses ->

                    CurrentSelected.book = verse.book
                    CurrentSelected.chapter = verse.chapter
                    CurrentSelected.verse = verse.verse

                    (activity as HomePage?)!!.onSelectionComplete(verse.book!!, verse.chapter!!, verse.verse!!)
                    val intent = Intent(context, HomePage::class.java)
                    startActivity(intent)
                })
            }
        }
    }

    /**
     * Looks up the verse whose number equals verseId with a raw query through VerseViewModel;
     * after the query returns, it stores that verse's book, chapter and verse in CurrentSelected.
     */
    class FindVerse(
        private var verseId: Int?,
        private var verseViewModel: VerseViewModel,
        private var context : Context?,
        private var intent: Intent
    ) : CoroutinesAsyncTask<Void?, Void?, Verses>() {
        override fun doInBackground(vararg params: Void?): Verses {

            val sql = "select * from verses where number= $verseId limit 1"

            val simpleSQLiteQuery = SimpleSQLiteQuery(sql)
            return verseViewModel.findVerseByCode(simpleSQLiteQuery)
        }

        override fun onPostExecute(result: Verses) {
            super.onPostExecute(result)

            val book = result.book
            val chapter = result.chapter
            val verse = result.verse

            Log.d("Verso",book + chapter + verse)

            CurrentSelected.book = result.book
            CurrentSelected.chapter = result.chapter
            CurrentSelected.verse = result.verse

        }
    }

    /**
     * Sends the same text built for copying to any app that accepts plain text through
     * ACTION_SEND.
     */
    private fun shareContent(favorites: Favorites?){

        val verse : StringBuilder = getStringVerse(favorites)

        val intent : Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, verse.toString() )
            type = "text/plain"
        }

        startActivity(intent)

    }

    private fun getStringVerse(favorites: Favorites?): StringBuilder {
        // Requires favorites to be non-null; the result is the content, a newline, then the
        // reference.
        return StringBuilder().append(favorites!!.verse_content).append("\n").append(favorites.verse_direction)
    }

    override fun onPause() {
        // Pauses the ad and re-enables the title view that onCreateView disabled.
        adView.pause()
        mBookChapterView!!.isEnabled = true
        super.onPause()
    }

    override fun onDestroy() {
        adView.destroy()
        // Destroys the ad and asks the activity, through ShareViewModel, to hide the floating
        // button.
        shareViewModel!!.setShowHideFloatingButton(false)
        super.onDestroy()
    }

}
