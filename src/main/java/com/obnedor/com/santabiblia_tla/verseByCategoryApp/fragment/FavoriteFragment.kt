/*
 * Shows the saved favorite verses in a vertical list and handles the adapter's per-item actions:
 * copy to the clipboard, share through a send intent, or remove from favorites. onCreate builds
 * the Bookmarks store and ConfigOptions, and onCreateView needs ConfigOptions for the dark-mode
 * background, so onCreate must run first. After a removal the list is read again from storage and
 * handed to the adapter. Copy and share both build the same text through getStringVerse.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.adapter.VerseDetailAdapter
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.dl.Bookmarks

class FavoriteFragment : Fragment(), VerseDetailAdapter.OnItemClickListener {
    private lateinit var bookmark: Bookmarks
    private lateinit var adapter: VerseDetailAdapter
    private lateinit var listFavorite: List<Favorites>
    private lateinit var configOptions: ConfigOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookmark = Bookmarks(requireContext())
        listFavorite=bookmark.getAllBookmarks()
        // The !! throws if the fragment has no context, but onCreate only runs once the fragment
        // is attached.
        configOptions = context?.let { ConfigOptions(it) }!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_favoritos, container, false)
        val recyclerView=rootView.findViewById<RecyclerView>(R.id.recyclerViewFavorites)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter=VerseDetailAdapter(requireContext(),this@FavoriteFragment)
        recyclerView.adapter=adapter
        recyclerView.layoutManager=layoutManager
        recyclerView.setHasFixedSize(false)
        // Dark mode paints the list black; otherwise it is white.
        if(configOptions.getDarkMode()){
            recyclerView.setBackgroundColor((Color.parseColor("#000000")))
        }
        else{
            recyclerView.setBackgroundColor(Color.WHITE)
        }
        // This must come after the adapter is assigned, because loadFavorites uses the lateinit
        // adapter.
        loadFavorites()
        return rootView
    }

    private fun loadFavorites() {
        listFavorite=bookmark.getAllBookmarks()
        adapter.setFavorites(listFavorite)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(view: View?, favorites: Favorites?) {
        // The clicked view's id picks the action; a null view or any other id does nothing.
        when (view?.id) {
            R.id.imgCopy -> {
                val stringBuilder= getStringVerse(favorites)
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("verso", stringBuilder)
                clipboard.setPrimaryClip(clip)
            }
            R.id.imgShare ->{
                shareContent(favorites)
            }
            R.id.imgFavorito ->{
                var favorite: Favorites?
                try {
                    // The presence check matches verse_id only, while removeFavorite also requires
                    // a matching verse_direction.
                    favorite=bookmark.getAllBookmarks().find { it.verse_id==favorites!!.verse_id }
                    if (favorite!=null) {
                        bookmark.removeFavorite(favorites!!)
                    }
                    // The list is reloaded whether or not anything was removed.
                    loadFavorites()
                }
                catch (ex:java.lang.Exception){
                    // Any exception, including a null item hitting !!, is caught here and its
                    // stack trace is read but not used, so the list stays as it was.
                    ex.stackTrace
                }
            }
        }
    }

    private fun shareContent(favorites: Favorites?) {
        val stringBuilder= getStringVerse(favorites)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            stringBuilder.toString()
        )
        shareIntent.type = "text/plain"
        // The ACTION_SEND intent is started directly, without a chooser.
        startActivity(shareIntent)
    }
    /**
     * Builds the text as the verse content, a newline, the verse_direction, then the app title and
     * the web-page string, each preceded by "\n \r"; a null item throws at the first !!.
     */
    private fun getStringVerse(favorites: Favorites?): java.lang.StringBuilder {
        val stringBuilder = java.lang.StringBuilder()
        stringBuilder.append(favorites!!.verse_content)
        stringBuilder.append("\n")
        stringBuilder.append(favorites.verse_direction)
        stringBuilder.append("\n \r")
        stringBuilder.append(getString(R.string.nav_header_title))
        stringBuilder.append("\n \r")
        stringBuilder.append(getString(R.string.paginaweb))
        return stringBuilder
    }
}
