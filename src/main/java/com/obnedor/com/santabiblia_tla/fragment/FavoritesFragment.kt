/*
 * Shows the user's bookmarked verses in a list and lets them delete, copy, share or open each one.
 * The adapter is built in onAttach, given to the RecyclerView in onCreateView, and filled by
 * LoadFavorites, which reads the stored bookmark ids and passes them with that adapter to
 * SearchFavoriteTask. Item taps come back through onItemClick, which picks the action from the
 * tapped view's id, and a delete reloads the list. The activity-scoped ShareViewModel carries
 * floating-button and read-status signals to the rest of the activity. The host's selected_book
 * title is disabled in onCreateView and re-enabled in onPause.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obnedor.com.santabiblia_tla.Adapter.FavoriteAdapter
import com.obnedor.com.santabiblia_tla.DL.Bookmarks
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.SearchFavoriteTask

class FavoritesFragment : Fragment(), FavoriteAdapter.OnItemClickListener {
    private val TAG = "ANUNCIO"
    /**
     * Created in onAttach, which runs before onCreateView, so it is already set when the
     * RecyclerView receives it.
     */
    private var adapter: FavoriteAdapter? = null
    /**
     * The banner in this layout; it is paused, resumed and destroyed along with the fragment's
     * lifecycle.
     */
    private lateinit var adView: AdView
    /**
     * Belongs to the host activity, not to this fragment's layout; it is set in onCreateView and
     * re-enabled in onPause.
     */
    private lateinit var mBookChapterView : TextView
    private lateinit var verseViewModel: VerseViewModel
    /**
     * Fetched with the activity as owner, so every fragment of the same activity gets the same
     * instance.
     */
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var adRequest : AdRequest
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adRequest = AdRequest.Builder().build()
        shareViewModel = ViewModelProviders.of(requireActivity()).get(ShareViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.fragment_favoritos, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerViewFavorites)
        // Starts the Mobile Ads SDK before the banner below loads; the completion callback is
        // empty, so the load does not wait for it.
        MobileAds.initialize(requireContext()) {}
        adView = root.findViewById(R.id.ad_view_favorite)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val layout = root.findViewById<ConstraintLayout>(R.id.favoriteFragment)
        val config = context?.let { ConfigOptions(it) }
        // In dark mode the root layout and the list are painted black.
        if (config?.darkMode!!) {
            layout.setBackgroundColor(Color.parseColor("#000000"))
            layout.setBackgroundColor(Color.BLACK)
            recyclerView.setBackgroundColor(Color.BLACK)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(false)

        LoadFavorites()
        // With no activity, the view is returned without the title change, the key handler or the
        // view-model updates below.
        val hostActivity = activity ?: return root
        mBookChapterView = hostActivity.findViewById(R.id.selected_book)
        mBookChapterView.text = getString(R.string.favorite_title)
        mBookChapterView.isEnabled = false

        // The root must be focusable and hold focus to receive key events, or the back-key
        // listener never fires.
        root.isFocusableInTouchMode = true
        root.requestFocus()
        root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                Log.i("Log Back Presed", "keyCode: $keyCode")
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.i("Log Back Presed", "onKey Back listener is working!!!")
                    // The key's down and up both arrive here; only the down pops.
                    if (event?.action == KeyEvent.ACTION_DOWN) requireFragmentManager().popBackStack()
                    // Returning true for both down and up consumes the back key, so the view does
                    // not pass it on.
                    return true
                }
                return false
            }
        })
        // Asks the shared view model to shrink the floating button; onDestroy later hides it.
        shareViewModel.setShrinkFloatingButton(true)
        // While ConstantBase.mTTS reports it is speaking, the shared read status is set to false.
        if(ConstantBase.mTTS!!.isSpeaking)
            shareViewModel.setStatusRead(false)
        return root
    }

    private fun LoadFavorites() {
        // With this fragment as owner, ViewModelProvider returns the same VerseViewModel on every
        // reload.
        verseViewModel = ViewModelProvider(this)[VerseViewModel::class.java]
        val bookmarkStore = Bookmarks(requireContext())
        var bookmarks: List<Int>? = null
        try {
            // If this read fails, bookmarks stays null; the !! below then throws inside the second
            // try, so no task starts and the list keeps its old contents.
            bookmarks = bookmarkStore.allBookmarks
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            SearchFavoriteTask(verseViewModel, adapter, null, bookmarks!!).execute()
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the attach-time context and registers this fragment as the adapter's click
        // listener.
        adapter = FavoriteAdapter(context, this)
    }

    override fun onResume() {
        adView.resume()
        super.onResume()
    }

    override fun onItemClick(view: View?, favorites: Favorites?) {
        if (view != null) {
            // The tapped child view's id picks the action; any id not listed here does nothing.
            when(view.id){
                R.id.imgDelete ->{
                    val bookmarks = Bookmarks(requireContext())
                    try {
                        bookmarks.removeBookMarks(favorites!!.verse_id)
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                    // Reloads even when the removal threw, so the list is redrawn from what the
                    // store now holds.
                    LoadFavorites()
                }
                R.id.imgCopy ->{
                    val stringBuilder = getStringVerse(favorites)
                    val manager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The copied text is the verse body and its reference on two lines, as built
                    // by getStringVerse.
                    val clipData = ClipData.newPlainText("verso", stringBuilder)
                    manager.setPrimaryClip(clipData)
                }
                R.id.imgShare ->{
                    shareContent(favorites)
                }
                R.id.cv -> {
                    val verses = verseViewModel.findVerseById(favorites!!.verse_id)
                    // Each value this LiveData emits while the fragment's lifecycle is active
                    // records the verse in CurrentSelected, reports it to HomePage through
                    // onSelectionComplete and then starts HomePage.
                    verses.observe(this) { verse ->
                        CurrentSelected.book = verse.book
                        CurrentSelected.chapter = verse.chapter
                        CurrentSelected.verse = verse.verse
                        (activity as HomePage?)!!.onSelectionComplete(verse.book!!, verse.chapter!!, verse.verse!!)
                        val intent = Intent(context, HomePage::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun shareContent(favorites: Favorites?) {
        val stringBuilder = getStringVerse(favorites)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
        // The text/plain type lets any app that accepts plain-text ACTION_SEND receive the verse.
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    /**
     * Appends verse_content, a newline, then verse_direction: content "Text" with direction "Ref"
     * yields "Text\nRef". A null favorite throws at the !!.
     */
    private fun getStringVerse(favorites: Favorites?): StringBuilder {
        return java.lang.StringBuilder()
            .append(favorites!!.verse_content)
            .append("\n")
            .append(favorites.verse_direction)
    }

    override fun onPause() {
        adView.pause()
        // Undoes the disable from onCreateView so the title works again once this screen is no
        // longer in front.
        mBookChapterView.isEnabled = true
        super.onPause()
    }

    override fun onDestroy() {
        adView.destroy()
        // Hides the floating button through the shared view model when the fragment is destroyed.
        shareViewModel.setShowHideFloatingButton(false)
        super.onDestroy()
    }



}
