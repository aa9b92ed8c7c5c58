/*
 * Lists verses (Favorites records) in a RecyclerView and shows, for each one, whether it is
 * bookmarked, whether it is the highlighted read position, and dark-mode styling. The caller loads
 * rows with setFavorites, reads a row's record with verseContent, and picks the highlighted row
 * with setCurrentReadPosition. Each bind scans Bookmarks to choose the heart icon and uses the
 * text size and dark mode read from ConfigOptions. Taps on copy, share, the heart or the card all
 * reach one OnItemClickListener along with the tapped View, so the listener tells the actions
 * apart by that view.
 */
package com.obnedor.com.santabiblia_tla.verseByCategoryApp.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.dl.Bookmarks

import java.util.ArrayList

class VerseDetailAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<VerseDetailAdapter.VerseHolder>() {
    private var versesList: List<Favorites> = ArrayList()
    private var configOptions: ConfigOptions? = null
    private val bookmark = Bookmarks(context)
    /**
     * Set in onCreateViewHolder, which runs before any bind, so the !! reads in onBindViewHolder
     * find a value.
     */
    private var textSize: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerseHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.verse_detail_row, parent, false)
        configOptions = ConfigOptions(context)
        textSize = configOptions!!.textSize
        return VerseHolder(itemView)
    }

    override fun onBindViewHolder(holder: VerseHolder, position: Int) {
        val verse = versesList[position]
        holder.txtVerseContent.text = verse.verse_content
        holder.txtVerseContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        holder.txtVerseChapterVerse.text = verse.verse_direction
        holder.txtVerseChapterVerse.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize!!.toFloat())
        // Scans every bookmark and matches on verse_id. A match sets the filled heart and no match
        // sets the outline, so every bind resets the icon left on a recycled row.
        var isFavorite: Favorites? = null
        for (fav in bookmark.getAllBookmarks()) {
            if (fav.verse_id == verse.verse_id) {
                //si esta en favoritos cambiamos la imagen marca de verso como favorito.
                isFavorite = fav
                break
            }
        }
        if (isFavorite != null) holder.imgFavorite.setImageResource(R.drawable.ic_baseline_favorite) else {
            holder.imgFavorite.setImageResource(R.drawable.ic_baseline_favorite_border)
        }
        //validar si es item selected. para mostrarlo con color diferente
        if (selected_read == position) {
            holder.txtVerseContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.HighLigthText
                )
            )
        } else {
            // Rows that are not highlighted follow dark mode. With selected_read at -1, no
            // position matches, so every row gets white or black.
            if (configOptions!!.darkMode) holder.txtVerseContent.setTextColor(Color.WHITE) else holder.txtVerseContent.setTextColor(
                Color.BLACK
            )
        }
        //en modo oscuro se sobrescriben los colores del cardview, iconos y texto
        if (configOptions!!.darkMode) {
            holder.cvContainer.setCardBackgroundColor(Color.TRANSPARENT)
            holder.imgCopy.setImageResource(R.drawable.ic_copy_white)
            holder.imgShare.setImageResource(R.drawable.ic_share_white)
            holder.txtVerseChapterVerse.setTextColor(Color.WHITE)
            holder.txtVerseContent.setTextColor(Color.WHITE)
        } else {
            // Sets the dark icons back, because a recycled holder may still show the white ones
            // from an earlier dark-mode bind.
            holder.imgCopy.setImageResource(R.drawable.ic_copy)
            holder.imgShare.setImageResource(R.drawable.ic_share)
        }
        holder.bind(verse, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return versesList.size
    }

    /**
     * Replaces the whole list and redraws every row. The list passed in is kept by reference, not
     * copied.
     */
    fun setFavorites(versesList: List<Favorites>) {
        this.versesList = versesList
        notifyDataSetChanged()
    }

    /**
     * Returns the record at an adapter position. A position outside 0 until itemCount throws.
     */
    fun verseContent(pos: Int): Favorites {
        return versesList[pos]
    }

    class VerseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtVerseContent: TextView = itemView.findViewById(R.id.txtContenidoVerso)
        val cvContainer: CardView = itemView.findViewById(R.id.cv)
        val txtVerseChapterVerse: TextView = itemView.findViewById(R.id.txtLibroVersoCapitulo)
        val imgCopy: ImageView = itemView.findViewById(R.id.imgCopy)
        val imgShare: ImageView = itemView.findViewById(R.id.imgShare)
        val imgFavorite: ImageView = itemView.findViewById(R.id.imgFavorito)
        /**
         * Sets the same callback on four views, so one listener handles copy, share, favourite and
         * card taps. It runs on every bind, so a recycled holder reports its current verse.
         */
        fun bind(
            Favorite: Favorites?,
            onItemClickListener: OnItemClickListener
        ) {
            imgCopy.setOnClickListener { v ->
                onItemClickListener.onItemClick(
                    v,
                    Favorite
                )
            }
            imgShare.setOnClickListener { v ->
                onItemClickListener.onItemClick(
                    v,
                    Favorite
                )
            }
            imgFavorite.setOnClickListener { v ->
                onItemClickListener.onItemClick(
                    v,
                    Favorite
                )
            }
            cvContainer.setOnClickListener { v ->
                onItemClickListener.onItemClick(
                    v,
                    Favorite
                )
            }
        }
    }

    companion object {
        /**
         * Row index to highlight, or -1 for none. Because it lives in the companion object, every
         * VerseDetailAdapter instance shares it.
         */
        private var selected_read = -1
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, Favorite: Favorites?)
    }

    /**
     * Only stores the index and does not notify the adapter. The highlight appears when rows are
     * next bound.
     */
    fun setCurrentReadPosition(valor: Int) {
        selected_read = valor
    }
}
